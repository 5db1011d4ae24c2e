package util.collect

/**
 * For example, ContextDefinition reports 2 and AppModule reports 1.
 */
public interface FunctionWithArity<out R> : kotlin.jvm.internal.FunctionBase<R> {
    /**
     * Arity of this function, i.e., the number of arguments it has
     */
    public abstract override val arity: Int
}
