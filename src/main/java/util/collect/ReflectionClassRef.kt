package util.collect

// Class reference used when Kotlin reflection is not available
class ReflectionClassRef (
    val jClass : Class<*>,
    moduleName : String,
) : JavaClassProvider {
    override fun getJavaClass() : Class<*> = jClass
    /**
     * Two refs are equal exactly when they wrap the same Class, whatever moduleName was.
     */
    override fun equals(other : Any?): Boolean = other is ReflectionClassRef && jClass == other.jClass
    override fun hashCode() : Int = jClass.hashCode()
    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
