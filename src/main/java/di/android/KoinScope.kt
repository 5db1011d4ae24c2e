/*
 * Picks a Koin scope for any component: its own scope when it has one, else the root scope of its
 * Koin or of the global Koin. It fails if Koin has not been started.
 */
package di.android

import android.content.ComponentCallbacks

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): org.koin.core.scope.Scope = when (this) {
    is org.koin.android.scope.AndroidScopeComponent -> this.scope
    is org.koin.core.component.KoinScopeComponent -> this.scope
    is org.koin.core.component.KoinComponent -> this.getKoin().scopeRegistry.rootScope
    else -> (org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")).scopeRegistry.rootScope
}
