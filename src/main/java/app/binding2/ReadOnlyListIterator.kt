/*
 * Wraps a ListIterator so moving both ways and reading indices pass through, while add, remove and
 * set each throw UnsupportedOperationException. ReadOnlyList hands it out from both listIterator
 * methods.
 */
package app.binding2

class ReadOnlyListIterator<T>(
    backingIterator: ListIterator<T>,
) : MutableListIterator<T> {

    val listIterator = backingIterator

    override fun add(element: T) { throw UnsupportedOperationException() }

    override fun hasNext(): Boolean = listIterator.hasNext()

    override fun hasPrevious(): Boolean = listIterator.hasPrevious()

    override fun next(): T = listIterator.next()

    override fun nextIndex(): Int = listIterator.nextIndex()

    override fun previous(): T = listIterator.previous()

    override fun previousIndex(): Int = listIterator.previousIndex()

    override fun remove() { throw UnsupportedOperationException() }

    override fun set(element: T) { throw UnsupportedOperationException() }
}
