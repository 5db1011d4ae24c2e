/*
 * Creates the preference wrappers for every activity as it is created.
 */
package com.game.guesswho.util

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.GuessWhoPrefs
import app.core.PremiumPrefs

/**
 * Gives every screen the game's preferences and the premium flag.
 */
open class BaseActivity : FragmentActivity() {

    lateinit var preference: GuessWhoPrefs

    lateinit var myPremium: PremiumPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before super.onCreate, because fragments recreated there may already read
        // them.
        preference = GuessWhoPrefs(this)
        myPremium = PremiumPrefs(this)
        super.onCreate(savedInstanceState)
    }
}
