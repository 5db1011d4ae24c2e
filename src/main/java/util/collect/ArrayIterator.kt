/*
 * Walks an array by index. Reading past the end throws NoSuchElementException.
 */
package util.collect

class ArrayIterator<T>(val items: Array<out T>) : Iterator<T> {
    var index = 0

    override fun hasNext() = index < items.size

    override fun next() =
        try {
            items[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so the index stays at size.
            index--
            throw NoSuchElementException(e.message)
        }
}

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
