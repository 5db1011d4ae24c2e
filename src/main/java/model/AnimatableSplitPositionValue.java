/*
 * Pairs separate x and y float keyframes. Each call builds a SplitPositionKeyframeAnimation from
 * fresh animations of both axes, so the axes of one position animation never share progress with
 * another.
 */
package model;

import android.graphics.PointF;

import animation.SplitPositionKeyframeAnimation;

/** A position whose x and y have keyframes of their own. */
public class AnimatableSplitPositionValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue x;
  public final AnimatableFloatValue y;

  public AnimatableSplitPositionValue(AnimatableFloatValue x, AnimatableFloatValue y) {
    this.x = x;
    this.y = y;
  }

  @Override public SplitPositionKeyframeAnimation createAnimation() {
    return new SplitPositionKeyframeAnimation(x.createAnimation(), y.createAnimation());
  }
}
