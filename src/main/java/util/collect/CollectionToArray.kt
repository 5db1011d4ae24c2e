/*
 * Copies a collection's elements into an Object array, taking size only as a first guess. The
 * array grows by about half when more elements arrive and is trimmed when fewer do. toArray
 * returns a fresh array, or the shared empty one when nothing is read. toArrayTyped fills the
 * caller's array when it fits, else it allocates one of the same component type.
 */
package util.collect

val emptyArray = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    when (val size = collection.size) {
        0 -> return emptyArray
        else -> {
            val iterator = collection.iterator()
            // A nonzero size with an empty iterator still yields the empty array.
            if (!iterator.hasNext()) return emptyArray

            var result = arrayOfNulls<Any?>(size)
            var index = 0

            while (true) {
                result[index++] = iterator.next()

                // Array is full
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result

                    // Grow by about half
                    var newSize = (index * 3 + 1).ushr(1)
                    // When the computed size is not above index, the array jumps to Int.MAX_VALUE
                    // - 2, unless it is already that large.
                    if (newSize <= index) {
                        // Overflow
                        newSize = Int.MAX_VALUE - 2
                        if (index >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result.copyOf(newSize).also { result = it }
                }
                else {
                    // Fewer elements than reported: size 5 with 3 elements gives a 3-length copy.
                    if (!iterator.hasNext()) return result.copyOf(index)
                }
            }
        }
    }
}

fun toArrayTyped(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    when (val size = collection.size) {
        // The caller's array comes back with slot 0 nulled to mark the end.
        0 -> if (array.size > 0) array[0] = null
        else -> {
            val iterator = collection.iterator()

            var result = if (!iterator.hasNext()) {
                if (array.size > 0) array[0] = null
                return array
            }
            else {
                // Reuses the caller's array when size fits, otherwise makes one by reflection with
                // the same component type.
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }

            var index = 0

            while (true) {
                result[index++] = iterator.next()

                // Array is full
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result

                    // Grow by about half
                    var newSize = (index * 3 + 1).ushr(1)
                    if (newSize <= index) {
                        // Overflow
                        newSize = Int.MAX_VALUE - 2
                        if (index >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                    }
                    result.copyOf(newSize).also { result = it }
                }
                else {
                    if (!iterator.hasNext()) {
                        // A grown array is trimmed to the count read.
                        if (result !== array) return result.copyOf(index)

                        // In a reused, longer array, the slot after the last element is nulled to
                        // mark the end.
                        array[index] = null
                        return array
                    }
                }
            }
        }
    }

    return array
}
