package util.collect

// Reference class by known java.lang.Class object
public interface JavaClassProvider : j9.c_2 {
    /**
     * ReflectionClassRef returns the Class it compares and hashes by.
     */
    fun getJavaClass() : Class<*>
}
