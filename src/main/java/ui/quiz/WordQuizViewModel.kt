package ui.quiz

import androidx.lifecycle.g0_2
import app.binding2.ObservableList
import app.binding2.ObservableValue
import app.binding2.ReadOnlyList
import java.util.Collections

class WordQuizViewModel : g0_2() {
    var index: Int = 0
    var indexLive = ObservableValue(0)
    var stepLive = ObservableValue(0)
    val wordLive = ObservableValue<String?>()
    val wordsSource = ObservableList<String>()
    val sizeLive = ObservableValue<Int>()
    val ratioLive = ObservableValue<Float>()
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
                wordLive.setValue(wordQueue.backingList[(if (stepUp) ++index else index)]);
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
}
