package app.binding2

import java.util.WeakHashMap

open class WeakRegistry {

    companion object {
        // Keeps each entry reachable for as long as its owner is
        val registry = WeakHashMap<Any, MutableList<WeakRegistry>>()
    }

    /**
     * Registering the same object twice appends this entry again, so duplicates are kept.
     */
    fun register(o: Any) {
        if (!registry.containsKey(o)) registry[o] = mutableListOf<WeakRegistry>()
        registry[o]?.add(this)
    }

}
