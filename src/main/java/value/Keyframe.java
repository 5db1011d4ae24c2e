/*
 * Holds one immutable segment of an animation: the values at each end and the progress range it
 * covers. The single-value constructor makes a segment from 0 to 1 with equal ends, so that
 * segment yields its value at any fraction.
 */
package value;

/**
 * A stretch of progress, from startProgress to endProgress, over which a value goes from
 * startValue to endValue.
 */
public class Keyframe<T> {
  public final T startValue;
  public final T endValue;
  public final float startProgress;
  public final float endProgress;

  public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
  }

  /** A value that holds over the whole progress. */
  public Keyframe(T value) {
    this(value, value, 0f, 1f);
  }
}
