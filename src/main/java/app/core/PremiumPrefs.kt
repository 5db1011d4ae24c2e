/*
 * Opens a private preferences file and reads a premium flag stored in it.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

class PremiumPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("PREMIUM_NAME", Context.MODE_PRIVATE)

    fun isPremium(): Boolean {
        // A missing key counts as not premium.
        return prefs.getBoolean("PREMIUM_NAME", false)
    }
}
