/*
 * Exercises the binding helpers: ObservableValue with owner-held and weakly held listeners,
 * ObservableList change reports and replacement, ReadOnlyList refusing every write path, and
 * ListBindingAdapter batching refreshes onto the main looper.
 */
package app.binding2

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Passes only when write throws UnsupportedOperationException. Any other exception propagates,
     * and a write that succeeds fails the test.
     */
    private inline fun refuses(write: () -> Unit) {
        try {
            write()
            throw AssertionError("the write went through")
        } catch (expected: UnsupportedOperationException) {
        }
    }

    @Test
    fun valuesTellTheirListenersUntilTheOwnerDropsThem() {
        val value = ObservableValue("a")
        val owner = Any()
        val seen = mutableListOf<String>()
        value.observe(owner) { seen += it }
        // Of the three writes of "b" and the clear, exactly two reach the listener.
        value.set("b")
        value.set("b")
        value.setValue("b")
        value.clear()
        assertNull(value.get())
        // The owner's entry in the observers map holds its unsubscribe actions. Running them
        // detaches the listener, so "c" is never seen. The !! requires the owner to have
        // registered.
        ObservableValue.observers.remove(owner)!!.forEach { it() }
        value.set("c")
        assertEquals(listOf("b", "b"), seen)
    }

    @Test
    fun weakListenersLeaveOnceTheirFinalizerIsGone() {
        val value = ObservableValue(0)
        var calls = 0
        // The returned object is the only thing keeping this listener alive.
        var finalizer = value.observe(immediate = true) { calls++ }
        value.set(1)
        assertEquals(1, calls)
        finalizer = null
        // One collection pass is not guaranteed to clear weak references, so the test asks
        // repeatedly.
        repeat(20) {
            System.gc()
            System.runFinalization()
        }
        value.set(2)
        value.set(3)
        assertEquals(1, calls)
        assertTrue(value.mCallbacks.isEmpty())
    }

    @Test
    fun listsTellOfChangesAndReplaceOnlyWhenMutable() {
        // add(4) counts as a change, removing the absent 9 does not, and removeAt through the
        // sublist writes through to the list and counts, for two changes.
        val list = ObservableList(mutableListOf(1, 2, 3))
        var changes = 0
        list.observe { changes++ }
        list.add(4)
        list.remove(9)
        list.subList(0, 2).removeAt(0)
        assertEquals(listOf(2, 3, 4), list.toList())
        assertEquals(2, changes)
        // An ordinary list is writable, so it takes a whole new list too
        list.set(listOf(7, 8))
        assertEquals(8, list[1])
        assertEquals(3, changes)

        // A list marked immutable refuses both replacement and a sublist view.
        val fixed = ObservableList(listOf(1, 2), mutable = false)
        refuses { fixed.set(listOf(7)) }
        refuses { fixed.subList(0, 1) }
    }

    @Test
    fun readOnlyListsAndTheirIteratorsRefuseWrites() {
        // Reading a sublist works, but writes fail through the list, its sublists, its iterators
        // and its list iterators, and the contents stay as they were.
        val list = ReadOnlyList(listOf(1, 2, 3))
        assertEquals(listOf(2, 3), list.subList(1, 3).toList())
        refuses { list.add(4) }
        refuses { list.subList(0, 1).clear() }
        refuses { list.iterator().apply { next() }.remove() }
        refuses { list.listIterator(1).set(5) }
        assertEquals(listOf(1, 2, 3), list.toList())
    }

    @Test
    fun adapterRefreshesOnTheMainThreadOncePerBurst() {
        val data = ObservableList(mutableListOf("a"))
        val adapter = ListBindingAdapter(data = data, layoutResId = 0)
        var refreshes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshes++
            }
        })
        // Both adds are posted rather than applied, so itemCount still reads 1 until the main
        // looper runs. After that it reads 3, with a single onChanged.
        data.add("b")
        data.add("c")
        assertEquals(1, adapter.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, adapter.itemCount)
        assertEquals(1, refreshes)
    }
}
