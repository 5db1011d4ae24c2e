/*
 * Robolectric tests that walk MainActivity through its first screens: picking a language, the
 * category list and its tap into round setup, the rate, flag and banner controls, and the premium
 * code dialog. The "first_visit" and "Languages" keys of the "com.game.guessWho" preferences
 * decide which fragment R.id.content shows at start, so tests seed them with commit() before
 * start(). Every click is followed by idle() before asserting, because fragment changes and
 * rebinds are posted to the main looper rather than run at once.
 */
package com.game.guesswho.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    @After
    fun tearDown() {
        stopKoin()
        // show appends to the static Appodeal.requests, so clearing it keeps one test's ad calls
        // out of the next test's assertions.
        Appodeal.requests.clear()
    }

    /**
     * Runs every task queued on the main looper; in Robolectric's default paused mode that work
     * waits until asked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and becoming visible before the
     * idle.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.game.guessWho", Context.MODE_PRIVATE)

    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.content)!!

    /**
     * Label of each attached row, read from its second child; rows off screen are absent, so this
     * can be shorter than the item count.
     */
    private fun RecyclerView.rowLabels(): List<String> = (0 until childCount).map {
        ((getChildAt(it) as android.view.ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    /**
     * The resource id the flag's drawable was loaded from, which is how the tests tell flags
     * apart.
     */
    private fun flagOf(activity: MainActivity) = shadowOf(
        activity.findViewById<ImageView>(R.id.main_flag).drawable
    ).createdFromResId

    @Test
    fun choosingALanguageStoresItAndShowsItsCategories() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.languages_list)
        assertEquals(R.drawable.ic_cz, shadowOf(
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.flag).drawable
        ).createdFromResId)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals("cs", prefs().getString("Languages", null))
        assertTrue(prefs().getBoolean("first_visit", false))
        assertTrue(shown(activity) is MainActivity.ChooseQuestionsFragment)
        assertEquals(R.drawable.ic_cz, flagOf(activity))
    }

    @Test
    fun laterStartsOpenTheCategoriesWithTheStoredFlag() {
        // commit() writes at once, so the activity reads "pl" and the finished first visit when it
        // starts.
        prefs().edit().putBoolean("first_visit", true).putString("Languages", "pl").commit()
        val activity = start()
        assertTrue(shown(activity) is MainActivity.ChooseQuestionsFragment)
        assertEquals(R.drawable.ic_pl, flagOf(activity))
        stopKoin()

        // An unknown code shows the first flag
        prefs().edit().putString("Languages", "xx").commit()
        assertEquals(R.drawable.ic_us, flagOf(start()))
    }

    @Test
    fun categoriesListEveryClassAndATapOpensTheRoundTime() {
        prefs().edit().putBoolean("first_visit", true).commit()
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.questionsRecyclerView)
        val classes = activity.resources.getStringArray(R.array.classes).toList()
        // All 18 categories are in the adapter though fewer rows are laid out; row i shows
        // classes[i].
        assertEquals(18, list.adapter!!.itemCount)
        assertEquals(classes.take(list.childCount), list.rowLabels())

        // Rows bound again after scrolling show their own labels
        repeat(6) { list.scrollBy(0, list.height / 2) }
        idle()
        // Maps each attached row to its adapter position, so a recycled row still showing an old
        // label fails.
        assertEquals((0 until list.childCount).map { classes[list.getChildAdapterPosition(list.getChildAt(it))] },
            list.rowLabels())
        // The lookup needs row 17, the last, to be laid out, which the scrolling above brings
        // about.
        val holder = list.findViewHolderForAdapterPosition(17)!!
        assertEquals(classes[17], (holder.itemView as android.view.ViewGroup)
            .getChildAt(1).let { (it as TextView).text.toString() })
        assertEquals(R.drawable.zeus, shadowOf(
            holder.itemView.findViewById<ImageView>(R.id.icon).drawable
        ).createdFromResId)

        holder.itemView.performClick()
        idle()
        assertEquals(17, activity.state)
        assertTrue(shown(activity) is MainActivity.InstructionFragment)
    }

    @Test
    fun flagRateAndBannerOnTheCategories() {
        prefs().edit().putBoolean("first_visit", true).commit()
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.appodealBannerView).visibility)
        // Exactly one show call, for the banner, so no interstitial is asked for on this screen.
        assertEquals(listOf(Appodeal.BANNER_VIEW), Appodeal.requests)

        activity.findViewById<View>(R.id.rate).performClick()
        // Pops the intent the rate tap started: ACTION_VIEW on the app's store page.
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.game.guesswho", rate.dataString)

        activity.findViewById<View>(R.id.main_flag).performClick()
        idle()
        assertTrue(shown(activity) is MainActivity.LanguageFragment)
    }

    @Test
    fun aWrongPremiumCodeChangesNothing() {
        prefs().edit().putBoolean("first_visit", true).commit()
        val activity = start()
        // Opens the premium code dialog, whose view is the EditText itself.
        activity.findViewById<View>(R.id.app_name).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog).view.let { (it as EditText).setText("guess") }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.myPremium.isPremium())
    }
}
