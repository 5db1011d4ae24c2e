package app.binding2

import androidx.databinding.g_2
import java.lang.ref.WeakReference

class WeakCallbackListener(
    val binding: g_2,
    action: () -> Unit
): CallbackListener(action) {

    /**
     * Finalization passes this listener to binding.a, the same call made when a callback finds the
     * finalizer gone.
     */
    inner class WeakFinalizer: WeakRegistry() {
        protected fun finalize() = binding.a(this@WeakCallbackListener)
    }

    val holder = lazy { WeakReference(WeakFinalizer()) }

    // Unregisters itself once the finalizer has been collected
    override fun a(sender: g_2?, propertyId: Int) {
        if (holder.value.get() == null) binding.a(this) else action.invoke()
    }

}
