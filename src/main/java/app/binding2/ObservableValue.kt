package app.binding2

open class ObservableValue<T: Any?>(value: T? = null): androidx.databinding.ObservableField<T>(value) {

    companion object {
        val observers = mutableMapOf<Any, MutableList<()->Unit>>()
    }

    fun observe(
        o: Any? = null,
        immediate: Boolean = false,
        l: (x: T) -> Unit
    ): WeakCallbackListener.WeakFinalizer? {

        // The cast to T is unchecked, so a value of the wrong type fails only inside l.
        val action = { l(mValue as T) }

        // An immediate listener is weak: it answers only while its finalizer is reachable.
        val listener = if (immediate) WeakCallbackListener(this, action) else CallbackListener(action)

        // Initialises mCallbacks at most once, under this object's lock, so concurrent calls cannot
        // each create one.
        synchronized(this) { if (mCallbacks == null) mCallbacks = androidx.databinding.PropertyChangeRegistry() }

        // Adds the listener unless it is already registered and not marked as removed
        mCallbacks.add(listener)

        // An owner's listeners are dropped together through observers.
        if (o != null) observers.getOrPut(o) { mutableListOf() }.add { removeOnPropertyChangedCallback(listener) }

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
        mValue = value
        notifyChange()
    }

    /**
     * Drops the value without telling the listeners, so what they show stays as it is.
     */
    open fun clear() {
        mValue = null
    }

    override fun toString() = mValue?.toString() ?: "null"

}
