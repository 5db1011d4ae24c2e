package app.core2

import org.koin.core.Koin

/**
 * Implemented by anything that exposes a model of type Koin.
 */
interface ModelProvider {
    val model: Koin
}
