/*
 * Checks how AnimatableTransform turns its parts into a matrix. The helpers build constant or
 * linearly moving keyframe values and map single points through the resulting matrices. One test
 * composes anchor, scale, rotation and position, both now and at half progress. Another replaces
 * or adds parts through value callbacks keyed by LottieProperty constants. The last covers a split
 * position with skew.
 */
package animation

import android.graphics.Matrix
import android.graphics.PointF
import consumer.AnimationConsumer
import model.AnimatableFloatValue
import model.AnimatableKeyframes
import model.AnimatableSplitPositionValue
import model.AnimatableTransformData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import properties.LottieProperty
import value.Keyframe
import value.ScaleXY
import value.ValueCallback

/**
 * Robolectric supplies working android.graphics Matrix and PointF.
 */
@RunWith(RobolectricTestRunner::class)
class AnimatableTransformTest {

    @After
    fun tearDown() {
        // Stops any global Koin so that a later test can start one again.
        stopKoin()
    }

    /**
     * Only the first and last values are used, as one keyframe from 0 to 1. So floats(0f, 180f)
     * goes from 0 to 180, and floats(45f) stays at 45.
     */
    private fun floats(vararg values: Float) = AnimatableFloatValue(listOf(Keyframe(values[0], values.last(), 0f, 1f)))

    /**
     * The evaluator returns the start value, so this part never changes with progress.
     */
    private fun <T> still(value: T) = AnimatableKeyframes(listOf(Keyframe(value))) { a, _, _ -> a }

    /**
     * mapPoints overwrites the array in place, which the function then returns as a list.
     */
    private fun Matrix.map(x: Float, y: Float) = floatArrayOf(x, y).also { mapPoints(it) }.toList()

    private fun assertPoint(expected: List<Float>, actual: List<Float>) {
        assertEquals(expected[0], actual[0], 1e-4f)
        assertEquals(expected[1], actual[1], 1e-4f)
    }

    /**
     * Rotation is the only part here that moves: from 0° to 180°.
     */
    private fun transform() = AnimatableTransform(AnimatableTransformData().apply {
        anchorPoint = still(PointF(1f, 1f))
        position = still(PointF(10f, 20f))
        scale = still(ScaleXY(2f, 3f))
        rotation = floats(0f, 180f)
    })

    @Test
    fun matrixComposesAnchorScaleRotationAndPosition() {
        val transform = transform()
        val consumed = mutableListOf<BaseKeyframeAnimation<*, *>?>()
        transform.addAnimations(AnimationConsumer { consumed += it })
        // Nine animations arrive, one per part of AnimatableTransformData, with absent parts
        // passed as null.
        assertEquals(9, consumed.size)
        var changes = 0
        transform.addListener { changes++ }

        // Halfway through 0 to 180 is 90°. A single setProgress gives exactly one change.
        transform.rotation!!.setProgress(0.5f)
        assertEquals(1, changes)
        // (2, 1): minus anchor (1, 0), scaled (2, 0), turned 90° (0, 2), moved (10, 22)
        assertPoint(listOf(10f, 22f), transform.getMatrix().map(2f, 1f))
        // The anchor point maps straight onto the position.
        assertPoint(listOf(10f, 20f), transform.getMatrix().map(1f, 1f))

        // Half way: half the move, the square root of the scale, half the turn about the anchor
        val half = transform.getMatrixForProgress(0.5f)
        // Pre-concatenation applies these steps to a point in reverse order: it is rotated about
        // (1, 1), then scaled, then moved.
        assertPoint(Matrix().apply {
            preTranslate(5f, 10f)
            preScale(Math.sqrt(2.0).toFloat(), Math.sqrt(3.0).toFloat())
            preRotate(45f, 1f, 1f)
        }.map(2f, 1f), half.map(2f, 1f))
    }

    @Test
    fun valueCallbacksOverrideOrAddProperties() {
        val transform = transform()
        // Rotation is forced to 0: (2, 1) minus the anchor is (1, 0), scaled is (2, 0), unturned
        // and moved is (12, 20).
        assertTrue(transform.setValueCallback(LottieProperty.TRANSFORM_ROTATION, ValueCallback { _, _, _, _, _, _, _ -> 0f }))
        assertPoint(listOf(12f, 20f), transform.getMatrix().map(2f, 1f))
        // Opacity had no keyframes, yet the callback still gives it an animation whose value is
        // 40.
        assertTrue(transform.setValueCallback(LottieProperty.TRANSFORM_OPACITY, ValueCallback { _, _, _, _, _, _, _ -> 40 }))
        assertEquals(40, transform.opacity!!.getValue())
        // Split x only applies to a split position, skew only where there is one
        assertFalse(transform.setValueCallback(LottieProperty.TRANSFORM_POSITION_X, ValueCallback { _, _, _, _, _, _, _ -> 0f }))
        assertFalse(transform.setValueCallback(LottieProperty.TRANSFORM_SKEW, ValueCallback { _, _, _, _, _, _, _ -> 0f }))

        // With every part absent, a position callback alone sets the translation, so the origin
        // maps to (3, 4).
        val bare = AnimatableTransform(AnimatableTransformData())
        assertTrue(bare.setValueCallback(LottieProperty.TRANSFORM_POSITION, ValueCallback { _, _, _, _, _, _, _ -> PointF(3f, 4f) }))
        assertPoint(listOf(3f, 4f), bare.getMatrix().map(0f, 0f))
    }

    @Test
    fun splitPositionAndSkew() {
        val transform = AnimatableTransform(AnimatableTransformData().apply {
            // x runs from 0 to 10 and y stays at 5. The skew is 45° along axis 0, whose tangent is
            // 1.
            position = AnimatableSplitPositionValue(floats(0f, 10f), floats(5f, 5f))
            skew = floats(45f)
            skewAxis = floats(0f)
        })
        transform.position!!.setProgress(0.5f)
        // Skewed 45° along x: (0, 1) becomes (-1, 1), then moved by (5, 5)
        assertPoint(listOf(4f, 6f), transform.getMatrix().map(0f, 1f))

        // With y forced to 0, the skewed (-1, 1) moves by (5, 0) to (4, 1).
        assertTrue(transform.setValueCallback(LottieProperty.TRANSFORM_POSITION_Y, ValueCallback { _, _, _, _, _, _, _ -> 0f }))
        assertPoint(listOf(4f, 1f), transform.getMatrix().map(0f, 1f))
    }
}
