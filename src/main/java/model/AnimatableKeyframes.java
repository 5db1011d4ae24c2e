/*
 * Makes animations for keyframes of any type by handing each keyframe's start and end values,
 * together with the fraction, to the evaluator.
 */
package model;

import java.util.List;

import animation.BaseKeyframeAnimation;
import value.Keyframe;

/** Keyframes of any type, moved between by the evaluator. */
public class AnimatableKeyframes<T> implements AnimatableValue<T, T> {

  public interface Evaluator<T> {
    T evaluate(T startValue, T endValue, float fraction);
  }

  public final List<Keyframe<T>> keyframes;
  public final Evaluator<T> evaluator;

  public AnimatableKeyframes(List<Keyframe<T>> keyframes, Evaluator<T> evaluator) {
    this.keyframes = keyframes;
    this.evaluator = evaluator;
  }

  @Override public BaseKeyframeAnimation<T, T> createAnimation() {
    // Whenever this anonymous subclass reaches the evaluator, the base class has already clamped
    // the fraction to between 0 and 1.
    return new BaseKeyframeAnimation<T, T>(keyframes) {
      @Override public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        return evaluator.evaluate(keyframe.startValue, keyframe.endValue, keyframeProgress);
      }
    };
  }
}
