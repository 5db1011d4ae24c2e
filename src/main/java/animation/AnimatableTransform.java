/*
 * Turns an AnimatableTransformData into per-property keyframe animations and combines their
 * current values into one android.graphics.Matrix. The constructor creates animations only for the
 * properties the data holds. addAnimations hands them to a consumer, and addListener attaches one
 * listener to every non-null one, so a change in any transform property reaches it.
 * setValueCallback lets a caller override a property, and for some properties it first creates a
 * StaticKeyframeAnimation. getMatrix and getMatrixForProgress both reset and rebuild the same
 * matrix field, so the Matrix returned by one call is overwritten by the next call to either.
 */
package animation;

import properties.LottieProperty;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import model.AnimatableTransformData;
import consumer.AnimationConsumer;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

import java.util.Collections;

public class AnimatableTransform {
  /**
   * Shared output of getMatrix and getMatrixForProgress; a caller that needs a result after
   * another call must copy it first.
   */
  public final Matrix matrix = new Matrix();
  /**
   * The three skew matrices and skewValues are allocated only when the data has skew, and stay
   * null otherwise; getMatrix reaches them only inside its skew != null branch.
   */
  public final Matrix skewMatrixA;
  public final Matrix skewMatrixB;
  public final Matrix skewMatrixC;

  /**
   * Nine-entry scratch array in the row-major 3x3 order Matrix.setValues expects. It is refilled
   * for each of the three skew matrices.
   */
  public final float[] skewValues;

  @Nullable public BaseKeyframeAnimation<?, PointF> position;
  @Nullable public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  @Nullable public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  @Nullable public BaseKeyframeAnimation<Float, Float> rotation;
  @Nullable public BaseKeyframeAnimation<?, Float> startOpacity;
  @Nullable public BaseKeyframeAnimation<?, Float> endOpacity;
  /**
   * Skew and skewAxis are angles in degrees; getMatrix converts them with Math.toRadians.
   */
  @Nullable public FloatKeyframeAnimation skew;
  @Nullable public FloatKeyframeAnimation skewAxis;

  @Nullable public BaseKeyframeAnimation<Integer, Integer> opacity;

  public AnimatableTransform(AnimatableTransformData built) {
    anchorPoint = built.anchorPoint == null ? null : built.anchorPoint.createAnimation();
    position = built.position == null ? null : built.position.createAnimation();
    scale = built.scale == null ? null : built.scale.createAnimation();
    rotation = built.rotation == null ? null : built.rotation.createAnimation();
    // The cast requires createAnimation to return a FloatKeyframeAnimation; any other type throws
    // ClassCastException during construction.
    skew = built.skew == null ? null : (FloatKeyframeAnimation) built.skew.createAnimation();
    if (skew != null) {
      skewMatrixA = new Matrix();
      skewMatrixB = new Matrix();
      skewMatrixC = new Matrix();
      skewValues = new float[9];
    } else {
      skewMatrixA = null;
      skewMatrixB = null;
      skewMatrixC = null;
      skewValues = null;
    }
    skewAxis = built.skewAxis == null
        ? null : (FloatKeyframeAnimation) built.skewAxis.createAnimation();
    // opacity has no else branch: as a non-final field it simply stays null when the data has no
    // opacity.
    if (built.opacity != null) {
      opacity = built.opacity.createAnimation();
    }
    if (built.startOpacity != null) {
      startOpacity = built.startOpacity.createAnimation();
    } else {
      startOpacity = null;
    }
    if (built.endOpacity != null) {
      endOpacity = built.endOpacity.createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Every field is passed, including null ones, so the consumer receives a null for each absent
   * property.
   */
  public void addAnimations(AnimationConsumer consumer) {
    consumer.addAnimation(opacity);
    consumer.addAnimation(startOpacity);
    consumer.addAnimation(endOpacity);
    consumer.addAnimation(anchorPoint);
    consumer.addAnimation(position);
    consumer.addAnimation(scale);
    consumer.addAnimation(rotation);
    consumer.addAnimation(skew);
    consumer.addAnimation(skewAxis);
  }

  /**
   * Absent properties are skipped, so the listener is registered only on animations that exist
   * now. An animation created later by setValueCallback does not get it.
   */
  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.listeners.add(listener);
    }
    if (startOpacity != null) {
      startOpacity.listeners.add(listener);
    }
    if (endOpacity != null) {
      endOpacity.listeners.add(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.listeners.add(listener);
    }
    if (position != null) {
      position.listeners.add(listener);
    }
    if (scale != null) {
      scale.listeners.add(listener);
    }
    if (rotation != null) {
      rotation.listeners.add(listener);
    }
    if (skew != null) {
      skew.listeners.add(listener);
    }
    if (skewAxis != null) {
      skewAxis.listeners.add(listener);
    }
  }

  /**
   * Matches property by identity against the LottieProperty constants. It returns true once the
   * callback is stored and false when nothing matched. Anchor point, position, scale, rotation and
   * opacity get a new StaticKeyframeAnimation when absent, with defaults: origin, new ScaleXY(), 0
   * degrees and 100. Start opacity, end opacity, skew and skew angle are only updated when their
   * animation already exists.
   */
  public <T> boolean setValueCallback(T property, @Nullable ValueCallback<T> callback) {
    if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
      if (anchorPoint == null) {
        //noinspection unchecked
        anchorPoint = new StaticKeyframeAnimation<>((ValueCallback<PointF>) callback, new PointF());
      } else {
        //noinspection unchecked
        anchorPoint.valueCallback = (ValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION) {
      if (position == null) {
        //noinspection unchecked
        position = new StaticKeyframeAnimation<>((ValueCallback<PointF>) callback, new PointF());
      } else {
        //noinspection unchecked
        ((BaseKeyframeAnimation<?, PointF>) position).valueCallback = (ValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION_X &&
        position instanceof SplitPositionKeyframeAnimation) {
      // Reached only when position is split into separate x and y animations; setting
      // xValueCallback leaves y driven by its own keyframes.
      SplitPositionKeyframeAnimation positionAnimation = (SplitPositionKeyframeAnimation) position;
      //noinspection unchecked
      positionAnimation.xValueCallback = (ValueCallback<Float>) callback;
    } else if (property == LottieProperty.TRANSFORM_POSITION_Y &&
        position instanceof SplitPositionKeyframeAnimation) {
      SplitPositionKeyframeAnimation positionAnimation = (SplitPositionKeyframeAnimation) position;
      //noinspection unchecked
      positionAnimation.yValueCallback = (ValueCallback<Float>) callback;
    } else if (property == LottieProperty.TRANSFORM_SCALE) {
      if (scale == null) {
        //noinspection unchecked
        scale = new StaticKeyframeAnimation<>((ValueCallback<ScaleXY>) callback, new ScaleXY());
      } else {
        //noinspection unchecked
        ((BaseKeyframeAnimation<ScaleXY, ScaleXY>) scale).valueCallback =
            (ValueCallback<ScaleXY>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_ROTATION) {
      if (rotation == null) {
        //noinspection unchecked
        rotation = new StaticKeyframeAnimation<>((ValueCallback<Float>) callback, 0f);
      } else {
        //noinspection unchecked
        rotation.valueCallback = (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_OPACITY) {
      // A replacement opacity starts from 100 and gets its value from the callback through
      // StaticKeyframeAnimation.getValue.
      if (opacity == null) {
        //noinspection unchecked
        opacity = new StaticKeyframeAnimation<>((ValueCallback<Integer>) callback, 100);
      } else {
        //noinspection unchecked
        ((BaseKeyframeAnimation<Integer, Integer>) opacity).valueCallback =
            (ValueCallback<Integer>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
      if (startOpacity == null) {
        //noinspection unchecked
        startOpacity = new StaticKeyframeAnimation(callback, 100);
      } else {
        //noinspection unchecked
        ((BaseKeyframeAnimation<Float, Float>) startOpacity).valueCallback =
            (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
      if (endOpacity == null) {
        //noinspection unchecked
        endOpacity = new StaticKeyframeAnimation(callback, 100);
      } else {
        //noinspection unchecked
        ((BaseKeyframeAnimation<Float, Float>) endOpacity).valueCallback =
            (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      //noinspection unchecked
      skew.valueCallback = (ValueCallback<Float>) callback;
    } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAxis != null) {
      if (skewAxis == null) {
        skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      //noinspection unchecked
      skewAxis.valueCallback = (ValueCallback<Float>) callback;
    } else {
      // Reached by unknown properties, by X/Y requests on an unsplit position, and by start/end
      // opacity, skew or skew-angle requests whose animation is null. Nothing is changed.
      return false;
    }
    return true;
  }

  /**
   * Requires skewValues to exist, that is, skew data at construction; otherwise the first store
   * throws NullPointerException.
   */
  public final void resetSkewValues() {
    for (int i = 0; i < 9; ++i) {
      skewValues[i] = 0f;
    }
  }

  /**
   * The matrix is built with pre-operations, so a point is first moved by minus the anchor, then
   * scaled, skewed, rotated and finally moved by the position. Example: anchor (10,0), scale 2 and
   * position (100,0) map (20,0) to (10,0), then (20,0), then (120,0).
   */
  public Matrix getMatrix() {
    matrix.reset();
    if (position != null) {
      PointF position = this.position.getValue();
      // Zero translations, zero rotation and unit scale would leave the matrix unchanged, so they
      // are skipped.
      if (position.x != 0 || position.y != 0) {
        this.matrix.preTranslate(position.x, position.y);
      }
    }
    if (rotation != null) {
      float rotation;
      // A StaticKeyframeAnimation from setValueCallback is read through getValue. Any other
      // rotation animation must be a FloatKeyframeAnimation for getFloatValue; the value is in
      // degrees for preRotate.
      if (this.rotation instanceof StaticKeyframeAnimation) {
        rotation = this.rotation.getValue();
      } else {
        rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
      }
      if (rotation != 0f) {
        this.matrix.preRotate(rotation);
      }
    }
    if (skew != null) {
      // Skew is applied as rotate-to-axis, shear, rotate-back.
      float mCos = skewAxis == null
          ? 0
          : (float) Math.cos(Math.toRadians(-skewAxis.getFloatValue() + 90));
      // Without skewAxis the defaults 0 and 1 equal an axis of 0 degrees, since cos 90° = 0 and
      // sin 90° = 1. An axis of 30 degrees gives an angle of 60, cos 0.5 and sin about 0.866.
      float mSin = skewAxis == null
          ? 1
          : (float) Math.sin(Math.toRadians(-skewAxis.getFloatValue() + 90));
      // A skew of 45 degrees gives mTan = 1, so the shear adds x to y.
      float mTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
      // setValues copies all nine entries, so the array is cleared between matrices to keep one
      // matrix's terms from leaking into the next.
      resetSkewValues();
      // Matrix A rotates by the negative axis angle, which lines the skew axis up before the
      // shear.
      skewValues[Matrix.MSCALE_X] = mCos;
      skewValues[Matrix.MSKEW_X] = mSin;
      skewValues[Matrix.MSKEW_Y] = -mSin;
      skewValues[Matrix.MSCALE_Y] = mCos;
      // MPERSP_2 = 1 keeps the homogeneous coordinate at 1; left at zero, the matrix would
      // collapse every point.
      skewValues[Matrix.MPERSP_2]= 1;
      skewMatrixA.setValues(skewValues);
      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = 1;
      // Shear B adds mTan·x to y while leaving x unchanged.
      skewValues[Matrix.MSKEW_Y] = mTan;
      skewValues[Matrix.MSCALE_Y] = 1;
      skewValues[Matrix.MPERSP_2]= 1;
      skewMatrixB.setValues(skewValues);
      resetSkewValues();
      // Matrix C is the inverse rotation of A, which turns the sheared result back.
      skewValues[Matrix.MSCALE_X] = mCos;
      skewValues[Matrix.MSKEW_Y] = mSin;
      skewValues[Matrix.MSKEW_X] = -mSin;
      skewValues[Matrix.MSCALE_Y] = mCos;
      skewValues[Matrix.MPERSP_2]= 1;
      skewMatrixC.setValues(skewValues);
      // After these two preConcats, C holds C·B·A, which applies A first, then B, then C. The two
      // mutated matrices are fully rewritten by setValues on the next call, so nothing builds up
      // between calls.
      skewMatrixB.preConcat(skewMatrixA);
      skewMatrixC.preConcat(skewMatrixB);
      matrix.preConcat(skewMatrixC);
    }
    if (scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.scaleX != 1 || scale.scaleY != 1) {
        this.matrix.preScale(scale.scaleX, scale.scaleY);
      }
    }
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        // Translating by minus the anchor puts the anchor at the origin, so scale, skew and
        // rotation pivot around it before position moves it.
        this.matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }

    return matrix;
  }

  /**
   * Blends from identity toward a partial transform: translation grows linearly, scale
   * geometrically and rotation linearly about the anchor point. Skew and opacity are not used. At
   * progress 0.5, position (100,0) gives 50 and scale 4 gives pow(4, 0.5) = 2. At 0 the matrix is
   * identity, because pow(x, 0) = 1.
   */
  public Matrix getMatrixForProgress(float progress) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale = this.scale == null ? null : this.scale.getValue();

    matrix.reset();
    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }
    if (scale != null) {
      double scaleX = Math.pow(scale.scaleX, progress);
      double scaleY = Math.pow(scale.scaleY, progress);
      matrix.preScale((float) scaleX, (float) scaleY);
    }
    if (rotation != null) {
      // Reads rotation through getValue without the FloatKeyframeAnimation cast getMatrix uses.
      // The pre-operations rotate a point about the anchor first, then scale, then translate it.
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      matrix.preRotate(rotation * progress,
          anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ?
              0 : anchorPoint.y);
    }
    return matrix;
  }
}
