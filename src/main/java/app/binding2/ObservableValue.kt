package app.binding2

open class ObservableValue<T: Any?>(value: T? = null): androidx.databinding.h_2<T>(value) {

    companion object {
        val observers = mutableMapOf<Any, MutableList<()->Unit>>()
    }

    fun observe(
        o: Any? = null,
        immediate: Boolean = false,
        l: (x: T) -> Unit
    ): WeakCallbackListener.WeakFinalizer? {

        // The cast to T is unchecked, so a value of the wrong type fails only inside l.
        val action = { l(b as T) }

        // An immediate listener is weak: it answers only while its finalizer is reachable.
        val listener = if (immediate) WeakCallbackListener(this, action) else CallbackListener(action)

        // Initialises a at most once, under this object's lock, so concurrent first calls cannot
        // each create one.
        synchronized(this) { if (a == null) a = androidx.databinding.i_2() }

        // Adds the listener unless it is already registered and not marked as removed
        synchronized(a) {
            val index = a.a.lastIndexOf(listener)
            if (index < 0 || a.a(index)) {
                a.a.add(listener)
            }
        }

        // An owner's listeners are dropped together through observers.
        if (o != null) observers.getOrPut(o) { mutableListOf() }.add { a(listener) }

        // Weak listeners return their finalizer, which the caller must keep reachable.
        return if (immediate) {
            (listener as WeakCallbackListener).holder.value.get()
        } else {
            null
        }
    }

    /**
     * Sets the value and tells the listeners, even when it is the same value.
     */
    fun setValue(value: T?) {
        b = value
        b()
    }

    /**
     * Drops the value without telling the listeners, so what they show stays as it is.
     */
    open fun clear() {
        b = null
    }

    override fun toString() = b?.toString() ?: "null"

}
