/*
 * Supplies a ValueCallback's result through the BaseKeyframeAnimation interface;
 * AnimatableTransform.setValueCallback creates one when a property has no animation.
 */
package animation;

import androidx.annotation.FloatRange;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/**
 * This is an animation of a single static non-animating value.
 */
public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

  /**
   * Passed as both the start and end value to the callback.
   */
  public final A startValue;

  public StaticKeyframeAnimation(ValueCallback<A> valueCallback, A startValue) {
    // With an empty keyframe list, every value comes from the callback.
    super(Collections.<Keyframe<K>>emptyList());
    this.valueCallback = valueCallback;
    this.startValue = startValue;
  }

  /**
   * Only stores progress, which getValue forwards to the callback.
   */
  @Override public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
    this.progress = progress;
  }

  @Override public float getEndProgress() {
    return 1;
  }

  /**
   * Listeners are notified only while a callback is set.
   */
  @Override public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }

  @Override public A getValue() {
    // Requires a non-null valueCallback. Frames are passed as 0 and progress is repeated for all
    // three progress arguments.
    return valueCallback.getValue(0, 0, startValue, startValue, progress, progress, progress);
  }

  @Override public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    // keyframe will not be used for this class
    return getValue();
  }
}
