/*
 * Counts a round down in one-second ticks, labels the remaining time, and shows results when done.
 */
package com.game.guesswho.ui.activity

import android.os.CountDownTimer

class GameTimer(private val fragment: GameActivity.GameFragment,
    time: Long) : CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // This is the seconds within the hour, then split. For example, 125000 ms gives 125, so
        // second becomes 2 minutes and minute 5 seconds, giving the label "02:05".
        var second = (millisUntilFinished / 1000) % 86400 % 3600
        val minute = second % 60
        second /= 60
        val timeString = String.format("%02d:%02d", second, minute)
        fragment.binding.setSecondLabel(timeString)
    }

    override fun onFinish() {
        fragment.hostActivity.showFragment(GameActivity.ResultsFragment())
    }
}
