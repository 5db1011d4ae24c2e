/*
 * Every keyframe description builds its own animation from K to A.
 */
package model;

import animation.BaseKeyframeAnimation;

/** A value described by keyframes, which makes the animation that plays it. */
public interface AnimatableValue<K, A> {
  BaseKeyframeAnimation<K, A> createAnimation();
}
