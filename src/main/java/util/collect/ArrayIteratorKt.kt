package util.collect

/**
 * Each call gives a new iterator that starts at the first element.
 */
fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
