package util.collect

/**
 * For example, ContextDefinition reports 2 and AppModule reports 1.
 */
public interface FunctionWithArity<out R> : Function<R> {
    /**
     * Arity of this function, i.e., the number of arguments it has
     */
    public abstract val arity: Int
}
