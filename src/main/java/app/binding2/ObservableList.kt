package app.binding2

/**
 * Mutators cast mValue to MutableList, so they throw ClassCastException if mValue holds a read-only
 * List.
 */
open class ObservableList<T: Any>(
    backingList: List<T> = mutableListOf<T>(),
    mutable: Boolean = true,
): ObservableValue<List<T>>(backingList), MutableList<T> {

    val mutable = mutable
    val backingList = backingList

    // Replaces the whole backing list
    override fun set(value: List<T>?) {
        if (!mutable) throw UnsupportedOperationException()
        // Assigning the same instance again does nothing; notifyChange() runs only for a different
        // reference.
        if (value !== mValue) {
            mValue = value
            notifyChange()
        }
    }

    /**
     * Conditional mutators call notifyChange() only when the list reports a change; set, add at an
     * index, clear and removeAt always call it.
     */
    override fun remove(element: T): Boolean = (mValue as MutableList<T>).remove(element)
        .also { if (it) notifyChange() }

    override fun removeAll(elements: Collection<T>): Boolean = (mValue as MutableList<T>).removeAll(elements)
        .also { if (it) notifyChange() }

    override fun retainAll(elements: Collection<T>): Boolean = (mValue as MutableList<T>).retainAll(elements)
        .also { if (it) notifyChange() }

    override fun set(index: Int, element: T): T = (mValue as MutableList<T>).set(index, element)
        .also { notifyChange() }

    override val size get() = (mValue as List<T>).size

    /**
     * A sub-list change calls this list's notifyChange() via a weak listener whose finalizer is
     * registered on the sub-list, so the link lasts as long as the sub-list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (!mutable) throw UnsupportedOperationException()
        return ObservableList<T>(
            (mValue as List<T>).subList(fromIndex, toIndex),
            true
        ).also { it.observe(null, true) { notifyChange() }!!.register(it) }
    }

    /**
     * Returns the underlying iterator, so changes made through it are not followed by
     * notifyChange().
     */
    override fun listIterator(index: Int): MutableListIterator<T> = (mValue as MutableList<T>).listIterator(index)

    override fun add(element: T): Boolean = (mValue as MutableList<T>).add(element)
        .also { if (it) notifyChange() }

    override fun add(index: Int, element: T) = (mValue as MutableList<T>).add(index, element)
        .also { notifyChange() }

    override fun addAll(index: Int, elements: Collection<T>): Boolean = (mValue as MutableList<T>).addAll(index, elements)
        .also { if (it) notifyChange() }

    override fun addAll(elements: Collection<T>): Boolean = (mValue as MutableList<T>).addAll(elements)
        .also { if (it) notifyChange() }

    override fun clear() = (mValue as MutableList<T>).clear().also { notifyChange() }

    override fun contains(element: T): Boolean = (mValue as List<T>).contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = (mValue as List<T>).containsAll(elements)

    override fun get(index: Int): T = (mValue as List<T>).get(index)

    override fun indexOf(element: T): Int = (mValue as List<T>).indexOf(element)

    override fun isEmpty(): Boolean = (mValue as List<T>).isEmpty()

    override fun iterator(): MutableIterator<T> = (mValue as MutableList<T>).iterator()

    override fun lastIndexOf(element: T): Int = (mValue as List<T>).lastIndexOf(element)

    override fun listIterator(): MutableListIterator<T> = (mValue as MutableList<T>).listIterator()

    /**
     * Tells the listeners once more, so they see the list as a whole once every element is in.
     */
    fun prepare() = notifyChange()

    override fun removeAt(index: Int): T = (mValue as MutableList<T>).removeAt(index)
        .also { notifyChange() }
}
