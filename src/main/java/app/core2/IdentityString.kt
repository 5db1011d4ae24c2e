/*
 * Builds a label from the runtime class name and decimal hashCode, joined by @.
 */
package app.core2

fun <T: Any> T.identityString(): String {
    return "${this::class.java.name}@${hashCode()}"
}
