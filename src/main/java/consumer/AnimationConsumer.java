/*
 * Lets a transform hand each of its animations, in turn, to a receiver.
 */
package consumer;

import androidx.annotation.Nullable;

import animation.BaseKeyframeAnimation;

/** Takes the animations a transform drives; a missing one is null. */
public interface AnimationConsumer {
  void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation);
}
