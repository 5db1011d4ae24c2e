/*
 * Wraps an iterator so reads pass through, while remove() always throws
 * UnsupportedOperationException.
 */
package app.binding2

class ReadOnlyIterator<T>(
    backingIterator: Iterator<T>,
) : MutableIterator<T> {

    val iterator = backingIterator

    override fun remove() { throw UnsupportedOperationException() }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): T = iterator.next()
}
