/*
 * Launches the real launcher activity under Robolectric and collects every visible non-empty text
 * on screen in view order. It checks that the language list adapter holds the whole language
 * array, and that the visible texts are exactly the first rows of that array, one per child row.
 */
package com.game.guesswho

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its launcher does, prints what the first screen shows, and checks that a first
 * start shows the language list. README: the start command runs this test alone.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartFromTheLauncherShowsTheLanguages() {
        val app = RuntimeEnvironment.getApplication()
        // Restricting the launcher intent to the app's own package finds only its entry point.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val activityName = app.packageManager.queryIntentActivities(launcher, 0)
            .single()!!.activityInfo.name
        // setup() runs the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(
            Class.forName(activityName).asSubclass(android.app.Activity::class.java),
            Intent(launcher).setClassName(app, activityName)
        ).setup().get()
        // Runs any posted work, such as fragment transactions, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(activity.window.decorView)
        println("$activityName shows: ${shown.joinToString(" | ")}")
        val languages = app.resources.getStringArray(R.array.languages).toList()
        val list = activity.findViewById<RecyclerView>(R.id.languages_list)
        // The adapter holds every language, including rows that are off screen.
        assertEquals(languages.size, list.adapter!!.itemCount)
        // The rows that fit the screen, in order
        assertEquals(languages.take(shown.size), shown)
        // Because each child row adds exactly one text, nothing else on screen shows text.
        assertEquals(list.childCount, shown.size)
    }

    /**
     * Walks the views depth first in child order, skips invisible or gone subtrees whole, and
     * drops empty texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
