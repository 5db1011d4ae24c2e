package app.binding2

import androidx.databinding.Observable
import java.lang.ref.WeakReference

class WeakCallbackListener(
    val binding: Observable,
    action: () -> Unit
): CallbackListener(action) {

    /**
     * Finalization calls binding.removeOnPropertyChangedCallback, as a callback does on finding the
     * finalizer gone.
     */
    inner class WeakFinalizer: WeakRegistry() {
        protected fun finalize() = binding.removeOnPropertyChangedCallback(this@WeakCallbackListener)
    }

    val holder = lazy { WeakReference(WeakFinalizer()) }

    // Unregisters itself once the finalizer has been collected
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (holder.value.get() == null) binding.removeOnPropertyChangedCallback(this) else action.invoke()
    }

}
