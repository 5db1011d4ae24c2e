/*
 * Finds the Koin container for any component: a KoinComponent uses its own, and anything else uses
 * the started global one.
 */
package di.android

import android.content.ComponentCallbacks

/**
 * Any other type uses the global instance and throws if it is unset.
 */
fun ComponentCallbacks.getKoin(): org.koin.core.Koin {
    return if(this is org.koin.core.component.KoinComponent) getKoin()
    else org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
}
