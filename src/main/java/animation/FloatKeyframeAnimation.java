/*
 * Animates a float by interpolating linearly between the current keyframe's start and end values,
 * at the fraction the base class works out.
 */
package animation;

import java.util.List;

import value.Keyframe;

/** A number that moves linearly between its keyframes' values. */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
    // A keyframe from 0 to 180 at fraction 0.5 gives 90.
    return keyframe.startValue + (keyframe.endValue - keyframe.startValue) * keyframeProgress;
  }

  public float getFloatValue() {
    return getValue();
  }
}
