/*
 * Stands for a Java class when Kotlin reflection is not available. Equality and hash follow the
 * wrapped Class, and asking for members throws.
 */
package util.collect

// Class reference used when Kotlin reflection is not available
class ReflectionClassRef (
    override val jClass : Class<*>,
    moduleName : String,
) : JavaClassProvider {
    override fun getJavaClass() : Class<*> = jClass
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()
    override fun equals(other : Any?): Boolean = other is ReflectionClassRef && jClass == other.jClass
    override fun hashCode() : Int = jClass.hashCode()
    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
