/*
 * Presents any List through the MutableList interface while refusing changes: each mutator throws
 * UnsupportedOperationException, and reads go straight to the backing list. Sub-lists and
 * iterators are wrapped in ReadOnlyList, ReadOnlyIterator and ReadOnlyListIterator, so the objects
 * it hands out refuse changes as well.
 */
package app.binding2

class ReadOnlyList<T>(
    backingList: List<T>,
) : MutableList<T> {

    /**
     * Kept by reference, not copied, so changes the owner makes to it show through.
     */
    val backingList = backingList

    override fun remove(element: T): Boolean = throw UnsupportedOperationException()

    override fun removeAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException()

    override fun retainAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException()

    override fun set(index: Int, element: T): T = throw UnsupportedOperationException()

    override val size: Int get() = backingList.size

    /**
     * A view of the backing list's range, e.g. subList(1, 3) covers indices 1 and 2, wrapped so it
     * stays read-only.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> =
        ReadOnlyList<T>(backingList.subList(fromIndex, toIndex))

    override fun listIterator(index: Int): MutableListIterator<T> =
        ReadOnlyListIterator<T>(backingList.listIterator(index))

    override fun add(element: T): Boolean = throw UnsupportedOperationException()

    override fun add(index: Int, element: T): Unit = throw UnsupportedOperationException()

    override fun addAll(index: Int, elements: Collection<T>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException()

    override fun clear(): Unit = throw UnsupportedOperationException()

    override fun contains(element: T): Boolean = backingList.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = backingList.containsAll(elements)

    override fun get(index: Int): T = backingList.get(index)

    override fun indexOf(element: T): Int = backingList.indexOf(element)

    override fun isEmpty(): Boolean = backingList.isEmpty()

    override fun iterator(): MutableIterator<T> = ReadOnlyIterator<T>(backingList.iterator())

    override fun lastIndexOf(element: T): Int = backingList.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<T> = ReadOnlyListIterator<T>(backingList.listIterator())

    override fun removeAt(index: Int): T = throw UnsupportedOperationException()
}
