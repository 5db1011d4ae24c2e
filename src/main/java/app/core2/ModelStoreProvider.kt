package app.core2

import xa.a_2

/**
 * Implementers expose both the inherited model and a store.
 */
interface ModelStoreProvider : ModelProvider {
    val store: a_2
}
