package app.binding2

/**
 * Mutators cast b to MutableList, so they throw ClassCastException if b holds a read-only List.
 */
open class ObservableList<T: Any>(
    backingList: List<T> = mutableListOf<T>(),
    mutable: Boolean = true,
): ObservableValue<List<T>>(backingList), MutableList<T> {

    val mutable = mutable
    val backingList = backingList

    // Replaces the whole backing list
    override fun d(value: List<T>?) {
        if (!mutable) throw UnsupportedOperationException()
        // Assigning the same instance again does nothing; b() runs only for a different reference.
        if (value !== b) {
            b = value
            b()
        }
    }

    /**
     * Conditional mutators call b() only when the list reports a change, while set, add at an
     * index, clear and removeAt always call it.
     */
    override fun remove(element: T): Boolean = (b as MutableList<T>).remove(element)
        .also { if (it) b() }

    override fun removeAll(elements: Collection<T>): Boolean = (b as MutableList<T>).removeAll(elements)
        .also { if (it) b() }

    override fun retainAll(elements: Collection<T>): Boolean = (b as MutableList<T>).retainAll(elements)
        .also { if (it) b() }

    override fun set(index: Int, element: T): T = (b as MutableList<T>).set(index, element)
        .also { b() }

    override val size get() = (b as List<T>).size

    /**
     * A change through the sub-list calls this list's b() via a weak listener whose finalizer is
     * registered on the sub-list, so the link lasts as long as the sub-list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (!mutable) throw UnsupportedOperationException()
        return ObservableList<T>(
            (b as List<T>).subList(fromIndex, toIndex),
            true
        ).also { it.observe(null, true) { b() }!!.register(it) }
    }

    /**
     * Returns the underlying iterator, so changes made through it are not followed by b().
     */
    override fun listIterator(index: Int): MutableListIterator<T> = (b as MutableList<T>).listIterator(index)

    override fun add(element: T): Boolean = (b as MutableList<T>).add(element)
        .also { if (it) b() }

    override fun add(index: Int, element: T) = (b as MutableList<T>).add(index, element)
        .also { b() }

    override fun addAll(index: Int, elements: Collection<T>): Boolean = (b as MutableList<T>).addAll(index, elements)
        .also { if (it) b() }

    override fun addAll(elements: Collection<T>): Boolean = (b as MutableList<T>).addAll(elements)
        .also { if (it) b() }

    override fun clear() = (b as MutableList<T>).clear().also { b() }

    override fun contains(element: T): Boolean = (b as List<T>).contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = (b as List<T>).containsAll(elements)

    override fun get(index: Int): T = (b as List<T>).get(index)

    override fun indexOf(element: T): Int = (b as List<T>).indexOf(element)

    override fun isEmpty(): Boolean = (b as List<T>).isEmpty()

    override fun iterator(): MutableIterator<T> = (b as MutableList<T>).iterator()

    override fun lastIndexOf(element: T): Int = (b as List<T>).lastIndexOf(element)

    override fun listIterator(): MutableListIterator<T> = (b as MutableList<T>).listIterator()

    /**
     * Tells the listeners once more, so they see the list as a whole once every element is in.
     */
    fun prepare() = b()

    override fun removeAt(index: Int): T = (b as MutableList<T>).removeAt(index)
        .also { b() }
}
