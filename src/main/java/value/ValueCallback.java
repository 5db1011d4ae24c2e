/*
 * Supplies a value from the keyframe span, its end values and three readings of progress.
 */
package value;

/**
 * Gives an animation's value in place of its keyframes'.
 */
public interface ValueCallback<T> {
  T getValue(float startProgress, float endProgress, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
