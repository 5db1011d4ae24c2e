/*
 * Robolectric tests of round setup after category 2 is tapped: how the time spinner sets
 * selectedTime, the ready screen starting GameActivity, and the other-apps list on that screen.
 * @Before seeds first_visit so the categories open at once, then taps row 2 to reach the time
 * screen that every test starts from. pickTime and openReadyScreen each drain the main looper,
 * since selection callbacks and fragment changes are posted.
 */
package com.game.guesswho.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.game.guesswho.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoundSetupTest {

    private lateinit var activity: MainActivity

    @Before
    fun openRoundTimeForCategory2() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.game.guessWho", Context.MODE_PRIVATE)
            .edit().putBoolean("first_visit", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<RecyclerView>(R.id.questionsRecyclerView)
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
        Appodeal.requests.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Selects the spinner entry at index and drains the looper so the selection callback has
     * updated selectedTime.
     */
    private fun pickTime(index: Int) {
        activity.findViewById<Spinner>(R.id.spinner).setSelection(index)
        idle()
    }

    /**
     * Taps next, checks the ready fragment is shown and returns its other-apps list.
     */
    private fun openReadyScreen(): RecyclerView {
        activity.findViewById<View>(R.id.next).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content)
            is MainActivity.ReadyForGameFragment)
        return activity.findViewById(R.id.recycler_view_ads)
    }

    @Test
    fun roundTimeIsTheEntryInMinutesOrFourForNoLimit() {
        val spinner = activity.findViewById<Spinner>(R.id.spinner)
        assertEquals(activity.resources.getStringArray(R.array.time_setting).toList(),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // Before any pick selectedTime is 1; entry 3 gives 5 and the last, no-limit entry gives 4.
        assertEquals(1, activity.selectedTime)
        pickTime(3)
        assertEquals(5, activity.selectedTime)
        pickTime(4)
        assertEquals(4, activity.selectedTime)
    }

    @Test
    fun readyStartsTheGameWithCategoryAndTime() {
        // Entry 1 gives a selectedTime of 2, which reaches GameActivity as the "timer" extra.
        pickTime(1)
        openReadyScreen()
        // The ad stand-in has no interstitial loaded, so none is shown
        assertTrue(Appodeal.INTERSTITIAL !in Appodeal.requests)

        activity.findViewById<View>(R.id.ready).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameActivity::class.java.name, started.component!!.className)
        // The "state" extra carries category 2, tapped in @Before.
        assertEquals(2, started.getIntExtra("state", -1))
        assertEquals(2, started.getIntExtra("timer", -1))
        // MainActivity finishes itself once the game is started.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherAppsRowsOpenTheirStoreLinks() {
        val list = openReadyScreen()
        val names = activity.resources.getStringArray(R.array.other_apps).toList()
        assertEquals(7, list.adapter!!.itemCount)
        val row1 = list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        assertEquals(names[1], (row1.getChildAt(1) as TextView).text.toString())
        assertEquals(R.drawable.appb, shadowOf(row1.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)

        // Each row is scrolled into view so its holder exists, then clicked; a row that starts
        // nothing leaves nextStartedActivity null and fails the test.
        val links = (0 until 7).map {
            list.scrollToPosition(it)
            idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            shadowOf(activity).nextStartedActivity.also { link -> assertEquals(Intent.ACTION_VIEW, link.action) }
                .dataString
        }
        // Each row its own page; row 3 is this app's
        assertEquals(7, links.toSet().size)
        assertEquals("https://play.google.com/store/apps/details?id=com.game.guesswho", links[3])
    }
}
