/*
 * Collects the nullable keyframe sources of a layer's transform; a null field means that part is
 * absent. The position accepts any keyframe type as long as it animates a PointF, so both split
 * positions and whole positions fit.
 */
package model;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import value.ScaleXY;

/** What a layer's transform is built from; each part may be missing. */
public class AnimatableTransformData {
  @Nullable public AnimatableValue<PointF, PointF> anchorPoint;
  @Nullable public AnimatableValue<?, PointF> position;
  @Nullable public AnimatableValue<ScaleXY, ScaleXY> scale;
  @Nullable public AnimatableFloatValue rotation;
  @Nullable public AnimatableFloatValue skew;
  @Nullable public AnimatableFloatValue skewAxis;
  @Nullable public AnimatableValue<Integer, Integer> opacity;
  @Nullable public AnimatableFloatValue startOpacity;
  @Nullable public AnimatableFloatValue endOpacity;
}
