/*
 * Turns a progress into a value. setProgress clamps and stores the progress and tells the
 * listeners. getValue then finds the keyframe that holds the progress, works out how far through
 * that keyframe it is, and lets a value callback or the subclass's getValue(keyframe, fraction)
 * produce the result. The progress field is the only state that changes, and it is read again on
 * every getValue, so values are computed on demand rather than stored.
 */
package animation;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import value.Keyframe;
import value.ValueCallback;

/**
 * A value that changes with progress along its keyframes. K is the keyframes' type, A the
 * animated value's. A value callback, when set, gives the value instead.
 */
public abstract class BaseKeyframeAnimation<K, A> {

  public interface AnimationListener {
    void onValueChanged();
  }

  public final List<AnimationListener> listeners = new ArrayList<>(1);
  public final List<? extends Keyframe<K>> keyframes;
  @Nullable public ValueCallback<A> valueCallback;
  /**
   * This starts at 0 and stays unclamped until the first setProgress, so before then it may lie
   * before the first keyframe.
   */
  protected float progress = 0f;

  public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  /** Moves to progress, kept within the keyframes' range; listeners hear of a change. */
  public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
    // With keyframes spanning 0.2 to 0.8, setProgress(1) stores 0.8 and setProgress(0) stores 0.2.
    progress = Math.max(getStartProgress(), Math.min(getEndProgress(), progress));
    // A value that is repeated, or that clamps to the stored one, returns without telling the
    // listeners.
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;
    notifyListeners();
  }

  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public float getStartProgress() {
    return keyframes.isEmpty() ? 0f : keyframes.get(0).startProgress;
  }

  public float getEndProgress() {
    return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).endProgress;
  }

  /** The keyframe that holds the current progress; the last one past the end. */
  protected Keyframe<K> getCurrentKeyframe() {
    // A progress equal to one keyframe's end falls into the next keyframe.
    for (Keyframe<K> keyframe : keyframes) {
      if (progress < keyframe.endProgress) {
        return keyframe;
      }
    }
    // This is reached past the last end. With an empty list, get(-1) throws, so getValue needs at
    // least one keyframe unless a subclass overrides it.
    return keyframes.get(keyframes.size() - 1);
  }

  @SuppressWarnings("unchecked")
  public A getValue() {
    Keyframe<K> keyframe = getCurrentKeyframe();
    float span = keyframe.endProgress - keyframe.startProgress;
    // A zero-length keyframe yields its end. Otherwise, for a keyframe from 0.2 to 0.6 at progress
    // 0.5, the fraction is 0.3 / 0.4 = 0.75; the result is clamped so that a progress before the
    // keyframe gives 0.
    float keyframeProgress = span <= 0f
        ? 1f : Math.max(0f, Math.min(1f, (progress - keyframe.startProgress) / span));
    // The callback gets the same fraction as both its linear and its interpolated progress, and
    // the keyframe values are cast unchecked from K to A.
    if (valueCallback != null) {
      return valueCallback.getValue(keyframe.startProgress, keyframe.endProgress,
          (A) keyframe.startValue, (A) keyframe.endValue, keyframeProgress, keyframeProgress,
          progress);
    }
    return getValue(keyframe, keyframeProgress);
  }

  /** The value keyframeProgress (0 to 1) of the way through keyframe. */
  public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
