/*
 * Plays rounds of the game activity under Robolectric with a fake accelerometer and a controlled
 * main looper. start launches the activity with a category and a timer, tilt feeds accelerometer
 * readings, and idle advances time. The tests follow the 5 s intro, the answers given by tilts and
 * taps, the 2 s hold on each word, the results screen, restarting, the countdown that pausing
 * delays, and Back to the menu.
 */
package com.game.guesswho.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import app.binding.FlagItemBinding
import app.binding.LabelsBinding
import com.game.guesswho.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameRoundTest {

    private lateinit var controller: ActivityController<GameActivity>

    private lateinit var activity: GameActivity

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * idleFor runs everything due within the given time; the default of 0 runs only what is due
     * now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the game as the ready screen does: category 2 (5 sports), timer as given. */
    private fun start(timer: Int) {
        val app = RuntimeEnvironment.getApplication()
        // The accelerometer is added before the activity starts, so getDefaultSensor finds it.
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller = Robolectric.buildActivity(
            GameActivity::class.java,
            Intent(app, GameActivity::class.java).putExtra("state", 2).putExtra("timer", timer)
        ).setup()
        activity = controller.get()
        idle()
    }

    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.content)

    private fun card() = (fragment() as GameActivity.GameFragment).binding as FlagItemBinding

    private fun word() = card().firstLabelView.text.toString()

    /**
     * Sends x = 0 and the given y and z to every registered listener, then runs what that posted.
     */
    private fun tilt(y: Float, z: Float) {
        val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(0f, y, z)).build()
        shadowOf(sensors).sendSensorEventToListeners(event)
        idle()
    }

    private fun results() = (fragment() as GameActivity.ResultsFragment).let {
        // The results screen's binding is read back from the tag on its root view.
        val binding = it.view!!.getTag(R.id.dataBinding) as LabelsBinding
        listOf(binding.titleView, binding.subtitleView, binding.captionView).map { v -> v.text.toString() }
    }

    @Test
    fun aRoundIsPlayedWordByWordToItsResults() {
        // With timer 4, the last test shows that no countdown appears.
        start(timer = 4)
        val sports = activity.resources.getStringArray(R.array.sports).toSet()
        val viewModel = (fragment() as GameActivity.GameFragment).viewModel
        // Full screen: the bars are hidden and come back only by a swipe
        assertFalse(activity.window.decorFitsSystemWindows())
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
            activity.window.insetsController!!.systemBarsBehavior)

        // The intro shows its seconds, then the first word
        idle(2100)
        assertEquals("2", card().progressView.text.toString())
        assertEquals("", word())
        idle(3000)
        assertEquals("", card().progressView.text.toString())
        val seen = mutableListOf(word())

        // A tilt down answers once; the word stays 2 s, then the next one shows
        tilt(0f, -9f)
        tilt(0f, -9.5f)
        idle(1900)
        assertEquals(seen.last(), word())
        idle(100)
        seen += word()
        // Still tilted: no answer until the phone is level again
        tilt(0f, -9f)
        idle(2000)
        assertEquals(seen.last(), word())
        tilt(0f, 0f)
        // After the phone is level, tilting it up answers.
        tilt(0f, 9f)
        idle(2000)
        seen += word()
        // With y far from level, z is not read
        tilt(5f, 9f)
        idle(2000)
        assertEquals(seen.last(), word())
        // A tap on the card answers too
        card().flagLayout.performClick()
        idle(2000)
        seen += word()
        card().flagLayout.performClick()
        idle(2000)
        seen += word()
        // The five answers stepped through five words, each one a different sport from the
        // category.
        assertEquals(sports, seen.toSet())

        // The last answer runs out of words: the results show turns, score and words seen
        tilt(0f, 0f)
        // The phone is levelled first, so this tilt down counts.
        tilt(0f, -9f)
        idle(2000)
        assertTrue(fragment() is GameActivity.ResultsFragment)
        // Only the tilts down scored: the tilt up and the taps (an unselected card) passed
        assertEquals(listOf("5", "2", "${viewModel.index + 1}"), results())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        // A new round starts from nothing
        activity.findViewById<View>(R.id.home).performClick()
        // Another 5 s intro precedes the first word of the new round.
        idle(5100)
        assertTrue(fragment() is GameActivity.GameFragment)
        assertTrue(word() in sports)
        tilt(0f, -9f)
        // The answered word waits: a tap does not answer it again
        card().flagLayout.performClick()
        idle(2000)
        // Only the tilt counted, so both counters read 1.
        assertEquals(1, viewModel.countLive.get())
        assertEquals(1, viewModel.stepLive.get())
    }

    @Test
    fun theRoundTimerShowsTheTimeLeftAndEndsTheRound() {
        // Timer 1 gives a 60 s countdown: one second after the intro the label reads 00:59.
        start(timer = 1)
        val sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Left before the 5 s start: neither the timer nor the tilt sensor starts while paused
        controller.pause()
        idle(6000)
        assertEquals("", card().secondLabelView.text.toString())
        assertFalse(sensors.hasListener(activity))
        // Back again, both start 5 s later
        controller.resume()
        // After resuming, the intro runs its full 5 s again; one more second starts the count.
        idle(5000)
        idle(1000)
        assertEquals("00:59", card().secondLabelView.text.toString())
        assertTrue(sensors.hasListener(activity))
        // 59 s more uses up the minute and the results screen replaces the game.
        idle(59000)
        assertTrue(fragment() is GameActivity.ResultsFragment)
    }

    @Test
    fun noLimitHasNoTimerAndBackReturnsToTheMenu() {
        start(timer = 4)
        // Even after 20 s, the timer label stays empty.
        idle(20000)
        assertEquals("", card().secondLabelView.text.toString())

        // Back starts MainActivity and finishes this activity.
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
