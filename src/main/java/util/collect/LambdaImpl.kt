package util.collect

import java.io.Serializable

/**
 * Base class for function objects compiled from lambda literals.
 *
 * @param arity Lambda's arity.
 */
abstract class LambdaImpl<out R>(override val arity: Int) : FunctionWithArity<R>,
    Serializable {

    /**
     * The string form comes from Kotlin's lambda rendering, not from Object's default.
     */
    override fun toString(): String = kotlin.jvm.internal.Reflection.renderLambdaToString(this)
}
