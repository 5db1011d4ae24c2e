/*
 * Holds one constant key per transform property, each typed by the value that a callback for it
 * returns. The transform tests pass these exact objects to setValueCallback for rotation, opacity,
 * position and skew.
 */
package properties;

import android.graphics.PointF;

import value.ScaleXY;

/**
 * The transform properties a value callback can be set for. Each is its own instance, of the
 * property's value type, and is matched by identity.
 */
public interface LottieProperty {
  PointF TRANSFORM_ANCHOR_POINT = new PointF();
  PointF TRANSFORM_POSITION = new PointF();
  Float TRANSFORM_POSITION_X = 15f;
  Float TRANSFORM_POSITION_Y = 16f;
  ScaleXY TRANSFORM_SCALE = new ScaleXY();
  Float TRANSFORM_ROTATION = 1f;
  Integer TRANSFORM_OPACITY = 3;
  Float TRANSFORM_START_OPACITY = 17f;
  Float TRANSFORM_END_OPACITY = 18f;
  Float TRANSFORM_SKEW = 0f;
  Float TRANSFORM_SKEW_ANGLE = 2f;
}
