/*
 * Opens a private SharedPreferences file from the given context and exposes it to callers.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

class GuessWhoPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("com.game.guessWho", Context.MODE_PRIVATE)
}
