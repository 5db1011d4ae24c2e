/*
 * Runs one round of a word-guessing game in which the player answers by tilting the phone or
 * tapping the card, then shows the round's results and can start another round. GameActivity
 * copies the chosen word list and time option from its intent into a view model that both nested
 * fragments share. It also writes accelerometer readings into that model. GameFragment fills the
 * word source, counts down five seconds, then starts the timer and sensor and turns each tilt or
 * tap into an answer. It swaps in ResultsFragment once the word becomes null or empty, and
 * ResultsFragment starts a fresh GameFragment on a tap.
 */
package com.game.guesswho.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.appodeal.ads.Appodeal
import com.game.guesswho.R
import com.game.guesswho.util.BaseActivity
import app.binding.ContentBindingBase
import app.binding.FlagItemBindingBase
import app.binding.LabelsBindingBase
import app.binding2.ObservableValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.quiz.WordQuizViewModel
import utils.showFragmentInContainer

/**
 * The activity is the accelerometer listener itself: GameFragment registers and unregisters it,
 * and onSensorChanged only writes into the shared view model, which the fragment observes.
 */
class GameActivity : BaseActivity(), SensorEventListener {

    private lateinit var binding: ContentBindingBase

    private val viewModel: WordQuizViewModel by viewModel()

    /**
     * Back always opens MainActivity and finishes this activity without calling super. An
     * interstitial is shown first only when the "PREMIUM_NAME" flag is false or absent and an
     * interstitial is already loaded.
     */
    override fun onBackPressed() {

        val prefs: SharedPreferences = getSharedPreferences("PREMIUM_NAME", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("PREMIUM_NAME", false)) {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL)
            }
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ContentBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        showFragment()
        // commit in showFragment only schedules the transaction, so GameFragment's onViewCreated
        // runs after these two values are set. A missing "state" extra gives 0, the actors list,
        // and a missing "timer" extra gives 0, which GameFragment maps to 300000 ms.
        viewModel.sizeLive.set(intent.getIntExtra("state", 0))
        viewModel.lastSize = intent.getIntExtra("timer", 0)
    }

    override fun onSensorChanged(event: SensorEvent?) {

        // A null event or a reading from any other sensor type returns here without touching the
        // model.
        if (event?.sensor?.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        // The z-axis value is only reported while the y-axis reading stays near zero.
        viewModel.ratioLive.set(
            if (event.values[1] < 1.0f && event.values[1] > -1.0f) {
                // Example: values (x, 0.4, -9.1) post -9.1, which detectTilt scores as 1. Values
                // (x, 3.0, -9.1) post null, which detectTilt ignores.
                event.values[2]
            } else {
                null
            }
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * Runs on every resume, so the system bars are hidden again each time the activity returns to
     * the foreground; a swipe shows them only transiently.
     */
    override fun onResume() {
        super.onResume()
        with(binding.contentLayout) {
            // Lets the content draw behind the system bars instead of being inset by them.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(window, this)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

    }

    fun showFragment(
        fragment: Fragment? = null,
        isBack: Boolean = true
    ) {
        // With no fragment, a new GameFragment replaces whatever is in R.id.content and is not
        // added to the back stack; both onCreate and the results screen start a round this way.
        if (fragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, GameFragment())
                .commit()
        } else {
            showFragmentInContainer(supportFragmentManager, R.id.content, fragment, isBack)
        }
    }

    /**
     * Shows the finished round's numbers and starts the next round on a tap; it must be hosted by
     * GameActivity, or the casts to GameActivity throw.
     */
    class ResultsFragment : Fragment() {

        /**
         * sharedViewModel returns the activity-scoped instance, so the values read here are the
         * ones the round just played left behind.
         */
        private val viewModel: WordQuizViewModel by sharedViewModel()

        private lateinit var binding: LabelsBindingBase


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding =
                LabelsBindingBase.inflate(layoutInflater)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (activity as GameActivity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Title shows stepLive, subtitle countLive and caption index plus one, e.g. index 4
            // shows "5".
            binding.setTitle(viewModel.stepLive.get().toString())
            binding.setSubtitle(viewModel.countLive.get().toString())
            binding.setCaption((viewModel.index + 1).toString())
            binding.labelView.setOnClickListener(::onNextVewClick)
        }

        /**
         * showFragment with no argument replaces this fragment with a new GameFragment, which
         * resets the model and loads words again.
         */
        fun onNextVewClick(view: View) {
            (activity as GameActivity).showFragment()
        }
    }

    class GameFragment : Fragment() {

        val viewModel: WordQuizViewModel by sharedViewModel()

        lateinit var binding: FlagItemBindingBase

        private lateinit var sensorManager: SensorManager

        private var sensor: Sensor? = null


        /**
         * Assigned only when lastSize is not 4, so every use first checks lastSize, and onPause
         * also checks isInitialized.
         */
        private lateinit var timer: CountDownTimer

        private var startJob: Job? = null

        /**
         * True only while a word waits for an answer: startQuiz and the end of nextAction set it,
         * and it is cleared during the pause after each answer.
         */
        var active: Boolean = false

        @JvmField
        var ready: Boolean = true

        /**
         * Throws ClassCastException if the fragment is attached to anything but GameActivity.
         */
        val hostActivity: GameActivity
            get() = activity as GameActivity

        /** Answers the card's clicks, through handleClick. */
        val controller: GameFragment
            get() = this


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding =
                FlagItemBindingBase.inflate(layoutInflater)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Called before any word is added and before any observer attaches.
            viewModel.reset()
            // Values 0 to 16 each pick the array named in their branch, e.g. 5 picks country; any
            // other value, negative ones included, picks gods.
            when (viewModel.sizeLive.get()) {
                0 -> {
                    requireContext().resources.getStringArray(
                        R.array.actors
                    )
                }
                1 -> {
                    requireContext().resources.getStringArray(
                        R.array.films
                    )
                }
                2 -> {
                    requireContext().resources.getStringArray(
                        R.array.sports
                    )
                }
                3 -> {
                    requireContext().resources.getStringArray(
                        R.array.singers
                    )
                }
                4 -> {
                    requireContext().resources.getStringArray(
                        R.array.bands
                    )
                }
                5 -> {
                    requireContext().resources.getStringArray(
                        R.array.country
                    )
                }
                6 -> {
                    requireContext().resources.getStringArray(
                        R.array.animals
                    )
                }
                7 -> {
                    requireContext().resources.getStringArray(
                        R.array.pinters
                    )
                }
                8 -> {
                    requireContext().resources.getStringArray(
                        R.array.scientists
                    )
                }
                9 -> {
                    requireContext().resources.getStringArray(
                        R.array.yt_channels
                    )
                }
                10 -> {
                    requireContext().resources.getStringArray(
                        R.array.popular_characters
                    )
                }
                11 -> {
                    requireContext().resources.getStringArray(
                        R.array.cars
                    )
                }
                12 -> {
                    requireContext().resources.getStringArray(
                        R.array.songs
                    )
                }
                13 -> {
                    requireContext().resources.getStringArray(
                        R.array.sportsman
                    )
                }
                14 -> {
                    requireContext().resources.getStringArray(
                        R.array.historical_characters
                    )
                }
                15 -> {
                    requireContext().resources.getStringArray(
                        R.array.superheros
                    )
                }
                16 -> {
                    requireContext().resources.getStringArray(
                        R.array.vilians
                    )
                }
                else -> {
                    requireContext().resources.getStringArray(
                        R.array.gods
                    )
                }
            }.toList().map { viewModel.wordsSource.add(it) }.shuffled()
            // By now every word of the chosen array has been passed to wordsSource.add in array
            // order; prepare runs once after all adds.
            viewModel.wordsSource.prepare()
            lifecycleScope.launchWhenStarted {
                object : CountDownTimer(5000L, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Progress counts elapsed seconds, e.g. with 3000 ms left it is (5000 -
                        // 3000) / 1000 = 2.0.
                        binding.progress =
                            (5000 - millisUntilFinished).toFloat() / 1000f
                    }

                    override fun onFinish() {
                        // The end of the countdown is what opens input, since startQuiz sets
                        // active.
                        startQuiz()
                        binding.progress = 0f
                    }

                }.start()
            }
            // A null or empty word ends the round by showing ResultsFragment; any other word
            // becomes the card's label.
            viewModel.wordLive.observe(this) {
                if (it.isNullOrEmpty()) {
                    hostActivity.showFragment(ResultsFragment())
                } else binding.setFirstLabel(it)
            }
            // A selected layout answers 1 and an unselected one -1.
            binding.flagLayout.setOnClickListener { handleClick(it.isSelected) }
            viewModel.ratioLive.observe(this) { detectTilt(it) }
            // Time option 1 gives 60000 ms, 2 gives 120000, 3 gives 180000, and 0 or any other
            // value except 4 gives 300000; with 4 no timer is created.
            if (viewModel.lastSize != 4) {
                timer = GameTimer(
                    this,
                    when (viewModel.lastSize) {
                        1 -> 60000L
                        2 -> 120000L
                        3 -> 180000L
                        else -> 300000L
                    }
                )
            }
            sensorManager = hostActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // sensor stays null when the device reports no accelerometer.
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensor = it }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // A new round's fragment takes over the view model: this one stops listening.
            ObservableValue.observers.remove(this)?.forEach { it() }
        }

        override fun onResume() {
            super.onResume()
            // Cancelled in onPause, so a pause within the delay starts neither the timer nor the
            // sensor; the next resume starts them again.
            startJob = lifecycleScope.launchWhenStarted {
                // Give the player a few seconds before the round starts.
                delay(5000)
                // Same check as in onViewCreated, since the timer exists only then; the 5000 ms
                // delay matches the length of the countdown there.
                if (viewModel.lastSize != 4) {
                    timer.start()
                }
                // The activity is registered, not the fragment, so readings come back here only
                // through ratioLive and detectTilt.
                sensorManager.registerListener(
                    hostActivity,
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }

        /**
         * Undoes everything onResume starts: the pending start, the timer and the sensor listener,
         * so no tilt is scored while paused.
         */
        override fun onPause() {
            super.onPause()
            startJob?.cancel()
            if (viewModel.lastSize != 4) {
                if (::timer.isInitialized) {
                    timer.cancel()
                }
            }
            sensorManager.unregisterListener(hostActivity)
        }

        private fun startQuiz() {
            // Called only from the countdown's onFinish; it opens input and then asks the model to
            // advance to the first word.
            ready = true
            active = true
            viewModel.advance(false)
        }

        private fun detectTilt(value: Float?) {
            // Null values, which come while the phone is not level on its y-axis, and input before
            // the start or during the pause after an answer are dropped.
            if (value != null && active && ready) {

                // Both tilt branches that score also set lastIndex, which stays until the phone is
                // level again (within ±2); only then does a tilt answer once more.
                if (viewModel.lastIndex != 0) {
                    // Readings from 2 to 8 in either direction do nothing. Example: -9 answers 1,
                    // then -5 is ignored, then 0.5 clears lastIndex, and 9 answers -1.
                    if (value > -2.0f && value < 2.0f) viewModel.lastIndex = 0
                } else if (value < -8.0f) {
                    viewModel.lastIndex = 1
                    lifecycleScope.launch {
                        nextAction(viewModel.lastIndex)
                    }
                } else if (value > 8.0f) {
                    viewModel.lastIndex = -1
                    lifecycleScope.launch {
                        nextAction(viewModel.lastIndex)
                    }
                }
            }
        }

        fun handleClick(isChecked: Boolean) {
            // Clicks skip the lastIndex check; repeated taps are dropped by the active check in
            // nextAction.
            if (ready) {
                lifecycleScope.launch {
                    nextAction(if (isChecked) 1 else -1)
                }
            }
        }

        /**
         * active is cleared after one answer, so repeated sensor events or clicks within the same
         * turn are ignored. It is set again once the next word shows.
         */
        private suspend fun nextAction(action: Int) {
            // Nothing suspends before active is cleared, and the launched calls run on the main
            // thread, so a second call starts only after the first has cleared active and then
            // does nothing.
            if (active) {
                // A tilt down gives 1 and a tilt up -1. For a click the action is 1 when the layout
                // is selected and -1 otherwise.
                if (tiltScoreMatches(action)) {
                    // A match clears the current word before onNext(1). A pass calls onNext(0) and
                    // leaves wordLive untouched.
                    viewModel.wordLive.clear()
                    viewModel.onNext(1)
                } else {
                    viewModel.onNext(0)
                }
                active = false
                viewModel.step()
                // For two seconds after step every tilt and tap is dropped. If the lifecycle ends
                // during the delay, the coroutine is cancelled and active stays false.
                delay(2000)
                viewModel.restart()
                active = true
            }
        }

        /**
         * A match means the answer is the correct one (1); -1 is a pass.
         */
        private fun tiltScoreMatches(action: Int): Boolean {
            // Example: action 1 returns true and leads to onNext(1); action -1 returns false and
            // leads to onNext(0).
            return action == 1
        }
    }

}
