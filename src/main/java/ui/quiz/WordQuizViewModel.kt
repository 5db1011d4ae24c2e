package ui.quiz

import androidx.lifecycle.ViewModel
import app.binding2.ObservableList
import app.binding2.ObservableValue
import app.binding2.ReadOnlyList
import java.util.Collections

class WordQuizViewModel : ViewModel() {
    var index: Int = 0
    var indexLive = ObservableValue(0)
    var stepLive = ObservableValue(0)
    val countLive = ObservableValue(0)
    val correctCounter = ObservableValue(0)
    val skipCounter = ObservableValue(0)
    /** The side of the last tilt answer: 1, -1, or 0 once the phone is level again. */
    var lastIndex = 0
    val wordLive = ObservableValue<String?>()
    val wordsSource = ObservableList<String>()
    val sizeLive = ObservableValue<Int>()
    val ratioLive = ObservableValue<Float?>()
    var lastSize: Int? = 0
    val wordQueue: ObservableList<String>

    init {
        val queue = ObservableList<String>(mutable = true)
        // Every new source list is copied into the queue in shuffled order
        val shuffleRegistry = wordsSource.observe(immediate = true) { words ->
            val list = words.map { it }.toMutableList()
            Collections.shuffle(list)
            var shuffled = list.toList()
            if (shuffled !is MutableList<*>) shuffled = ReadOnlyList(shuffled)
            if (!queue.mutable) throw UnsupportedOperationException()
            queue.setValue(shuffled)
        }!!

        shuffleRegistry.register(wordsSource)
        wordQueue = queue
    }

    /**
     * With stepUp, index moves to the next word before it is shown; otherwise the current word is
     * shown again.
     */
    fun advance(stepUp: Boolean) {
        index = try {
            // index equal to size passes this check; the catch then clears the word.
            if (wordQueue.size >= index) {
                wordLive.setValue(wordQueue[(if (stepUp) ++index else index)]);
                index;
            } else {
                wordLive.setValue(null)
                index;
            }
        } catch (e: IndexOutOfBoundsException) {
            wordLive.setValue(null);
            index;
        }
    }

    /** Adds points to the score. */
    fun onNext(points: Int) = countLive.setValue(countLive.get() + points)

    /** Counts one more turn. */
    fun step() = stepLive.setValue(stepLive.get() + 1)

    /** Shows the next word; past the last one the word is null. */
    fun restart() = advance(true)

    /** An answered word counts a turn, and the next word shows. */
    fun setAnswered(answered: Boolean) {
        if (answered) {
            step()
            restart()
        }
    }

    /** Forgets the last round: its words, position, score, turns and tilt. */
    fun reset() {
        wordsSource.clear()
        wordLive.clear()
        index = 0
        countLive.setValue(0)
        stepLive.setValue(0)
        lastIndex = 0
    }
}
