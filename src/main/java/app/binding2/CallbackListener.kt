/*
 * Adapts a no-argument action into a data-binding callback run on every property change.
 */
package app.binding2

import androidx.databinding.Observable

open class CallbackListener(
    val action: () -> Unit
): Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) = action.invoke()
}
