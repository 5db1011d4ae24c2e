/*
 * Wraps float keyframes and makes a new FloatKeyframeAnimation over the same list each time one is
 * asked for, so each animation keeps its own progress.
 */
package model;

import java.util.List;

import animation.FloatKeyframeAnimation;
import value.Keyframe;

public class AnimatableFloatValue implements AnimatableValue<Float, Float> {
  public final List<Keyframe<Float>> keyframes;

  public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public FloatKeyframeAnimation createAnimation() {
    return new FloatKeyframeAnimation(keyframes);
  }
}
