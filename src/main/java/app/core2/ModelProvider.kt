package app.core2

import ma.b_2

/**
 * Implemented by anything that exposes a model of type b_2.
 */
interface ModelProvider {
    val model: b_2
}
