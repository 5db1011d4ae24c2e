/*
 * Adds a Koin Scope, store, to the model that ModelProvider exposes.
 */
package app.core2

import org.koin.core.scope.Scope

interface ModelStoreProvider : ModelProvider {
    val store: Scope
}
