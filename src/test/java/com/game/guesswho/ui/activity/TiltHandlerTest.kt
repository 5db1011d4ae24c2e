/*
 * Feeds tilt readings straight into a TiltHandler bound to a running GameFragment and checks the
 * counters, the current word and the card background after each. GameActivity is started for
 * category 2 with timer 4. idleFor moves the paused main looper's clock forward, so the handler's
 * timed pauses pass without real waiting.
 */
package com.game.guesswho.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.game.guesswho.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TiltHandlerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun countsEachTiltOnceAndReArmsWhenLevel() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GameActivity::class.java,
            Intent(app, GameActivity::class.java).putExtra("state", 2).putExtra("timer", 4)
        ).setup().get()
        // Runs the work that comes due in the first 5.1 seconds after start before the fragment is
        // read.
        idle(5100)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as GameActivity.GameFragment
        val card = fragment.binding.flagLayout
        val tilt = TiltHandler(fragment)
        val firstWord = fragment.viewModel.wordLive.get()

        // A null reading counts nothing, and a second 7 while still tilted does not count again,
        // so the correct count ends at 1.
        tilt(null)
        tilt(7f)
        tilt(7f)
        assertEquals(1, fragment.viewModel.correctCounter.get())
        assertEquals(app.getColor(R.color.green), (card.background as ColorDrawable).color)
        // The answered word counts a turn, and the next word shows
        assertEquals(1, fragment.viewModel.stepLive.get())
        assertFalse(firstWord == fragment.viewModel.wordLive.get())

        // Level again re-arms only once the pause after a correct answer is over
        tilt(0f)
        assertFalse(fragment.active)
        idle(500)
        tilt(0f)
        assertEquals(R.drawable.gradient, shadowOf(card.background).createdFromResId)

        tilt(-7f)
        tilt(-7f)
        assertEquals(1, fragment.viewModel.skipCounter.get())
        assertEquals(app.getColor(android.R.color.holo_red_dark), (card.background as ColorDrawable).color)
        // 200 ms suffices after a skip; then a reading of 3 and one of -6.6 add a second skip
        // while the correct count stays 1.
        idle(200)
        tilt(3f)
        tilt(-6.6f)
        assertEquals(2, fragment.viewModel.skipCounter.get())
        assertEquals(1, fragment.viewModel.correctCounter.get())
    }
}
