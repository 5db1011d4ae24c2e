package app.binding2

import androidx.databinding.g_2

/**
 * Runs action on every callback, ignoring sender and propertyId.
 */
open class CallbackListener(
    val action: () -> Unit
): g_2.a_2() {
    override fun a(sender: g_2?, propertyId: Int) = action.invoke()
}
