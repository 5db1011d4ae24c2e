/*
 * Unit tests of the util.collect helpers: toArray and toArrayTyped copy a collection by iterating
 * it, the array iterator walks an array, and AppModule and ReflectionClassRef render and compare.
 * Lying reports one size while its iterator yields a different count, which shows the copies trust
 * the iterator.
 */
package util.collect

import di.modules.AppModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CollectTest {

    /** A collection whose size says one thing and whose iterator yields another. */
    private class Lying(override val size: Int, private val items: List<Any?>) : AbstractCollection<Any?>() {
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayFollowsTheIteratorNotTheSize() {
        // Empty input returns the shared emptyArray itself, even when size claims 3.
        assertSame(emptyArray, toArray(emptyList<Any>()))
        assertSame(emptyArray, toArray(Lying(3, emptyList())))
        assertArrayEquals(arrayOf<Any?>("a", "b"), toArray(listOf("a", "b")))
        // Fewer than size: trimmed; more: grown to hold them all
        assertArrayEquals(arrayOf<Any?>("a"), toArray(Lying(4, listOf("a"))))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), toArray(Lying(2, listOf(1, 2, 3, 4, 5))))
    }

    @Test
    fun toArrayTypedFillsNullTerminatesOrAllocates() {
        // A large enough array is filled in place and returned: "a", "b", then null at index 2,
        // leaving "x" at 3.
        val roomy = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(roomy, toArrayTyped(listOf("a", "b"), roomy))
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), roomy)

        val empty = arrayOf<Any?>("x")
        toArrayTyped(emptyList<Any>(), empty)
        assertNull(empty[0])

        // This array is too small for four items, so a new array is made with small's String
        // component type and room for all four, not the claimed 3.
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val grown = toArrayTyped(Lying(3, listOf("a", "b", "c", "d")), small)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c", "d"), grown)
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a"), toArrayTyped(Lying(3, listOf("a")), arrayOfNulls(0)))
    }

    @Test
    fun arrayIteratorStopsAtTheEndAndStaysThere() {
        val items = iterator(arrayOf(1, 2))
        assertEquals(listOf(1, 2), listOf(items.next(), items.next()))
        // Past the end, next keeps throwing and index stays at 2, the array length.
        repeat(2) {
            try {
                items.next()
                throw AssertionError("no NoSuchElementException")
            } catch (expected: NoSuchElementException) {
            }
        }
        assertEquals(2, (items as ArrayIterator).index)
    }

    @Test
    fun lambdasAndClassRefsRenderAndCompare() {
        val module = AppModule(android.content.ContextWrapper(null))
        assertEquals(1, module.arity)
        assertEquals("Function1<org.koin.core.module.Module, kotlin.Unit>", module.toString())

        val ref = ReflectionClassRef(String::class.java, "a")
        // Equality and hash go by the class alone; the second argument does not take part.
        assertEquals(ref, ReflectionClassRef(String::class.java, "b"))
        assertNotEquals(ref, ReflectionClassRef(Int::class.java, "a"))
        assertEquals(String::class.java.hashCode(), ref.hashCode())
        assertEquals("class java.lang.String (Kotlin reflection is not available)", ref.toString())
    }
}
