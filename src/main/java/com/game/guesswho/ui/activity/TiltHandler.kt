/*
 * Turns each tilt reading into an answer: above 6.5 counts as correct, below -6.5 counts as a
 * skip, and a null reading is only logged. Only a later reading between -3.5 and 3.5 starts the
 * next turn. The fragment's active and ready flags carry this state between calls.
 */
package com.game.guesswho.ui.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.game.guesswho.R

class TiltHandler(private val fragment: GameActivity.GameFragment) : (Float?) -> Unit {

    override fun invoke(value: Float?) {
        Log.d("TAG", value.toString())
        if (value != null) {
            // The active flag blocks repeat counts while the device stays tilted. Ready is cleared
            // now and set back after 500 ms, so a new turn needs both that delay and a level
            // reading.
            if (value > 6.5 && fragment.active) {
                fragment.ready = false
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.ready = true
                }, 500)
                fragment.active = false
                //CORRECT COUNTER++
                val correctCounter = fragment.viewModel.correctCounter
                // Throws if the counter holds null.
                correctCounter.set(correctCounter.get()!! + 1)
                fragment.binding.flagLayout.setBackgroundResource(R.color.green)
                fragment.viewModel.setAnswered(true)
            }
            if (value < -6.5 && fragment.active) {
                fragment.ready = false
                // A skip waits only 200 ms before a new turn can start.
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.ready = true
                }, 200)
                fragment.active = false
                //SKIP COUNTER++
                val skipCounter = fragment.viewModel.skipCounter
                skipCounter.set(skipCounter.get()!! + 1)
                fragment.binding.flagLayout.setBackgroundResource(android.R.color.holo_red_dark)
                fragment.viewModel.setAnswered(true)
            }
            // Starting a turn clears ready again, so one level reading starts exactly one turn.
            // For example, 7.0 scores a correct answer, then 1.0 read after 500 ms starts the next
            // turn.
            if (value > -3.5 && value < 3.5 && !fragment.active && fragment.ready) {
                fragment.ready = false
                fragment.active = true
                fragment.binding.flagLayout.setBackgroundResource(R.drawable.gradient)
            }
        }
    }
}
