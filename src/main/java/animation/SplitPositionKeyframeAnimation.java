/*
 * Drives two float animations with one progress and combines their values into a single reused
 * point. Each axis goes through its own callback first, and the whole point goes through the
 * position callback last. The base keyframe list is empty, so keyframe lookup is bypassed by
 * overriding both getValue methods.
 */
package animation;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

/**
 * A position whose x and y are animated apart; each may have its own value callback, and a value
 * callback of the whole position overrides both.
 */
public class SplitPositionKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
  /**
   * Every getValue returns this same instance, so a caller that keeps it sees it change.
   */
  private final PointF point = new PointF();
  private final BaseKeyframeAnimation<Float, Float> xAnimation;
  private final BaseKeyframeAnimation<Float, Float> yAnimation;
  @Nullable public ValueCallback<Float> xValueCallback;
  @Nullable public ValueCallback<Float> yValueCallback;

  public SplitPositionKeyframeAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
      BaseKeyframeAnimation<Float, Float> yAnimation) {
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }

  /**
   * Unlike the base class, this does no clamping or equality check. Each axis clamps to its own
   * keyframes, and listeners are told every time.
   */
  @Override public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);
    this.progress = progress;
    notifyListeners();
  }

  @Override public PointF getValue() {
    point.set(axis(xAnimation, xValueCallback), axis(yAnimation, yValueCallback));
    if (valueCallback != null) {
      // The whole-point callback sees a span from 0 to 0, with the already resolved point as both
      // start and end.
      return valueCallback.getValue(0, 0, point, point, progress, progress, progress);
    }
    return point;
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return getValue();
  }

  private float axis(BaseKeyframeAnimation<Float, Float> animation,
      @Nullable ValueCallback<Float> callback) {
    Float value = animation.getValue();
    return callback == null
        ? value : callback.getValue(0, 0, value, value, progress, progress, progress);
  }
}
