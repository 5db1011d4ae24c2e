package util.collect

// Reference class by known java.lang.Class object
public interface JavaClassProvider : kotlin.jvm.internal.ClassBasedDeclarationContainer {
    /**
     * ReflectionClassRef returns the Class it compares and hashes by.
     */
    fun getJavaClass() : Class<*>
}
