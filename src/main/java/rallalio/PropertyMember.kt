package rallalio

interface PropertyMember<V>: Callable<V> {

    /** Returns `true` if this property is declared with the `const` modifier. */
    val isConst: Boolean

    /** Returns `true` if this property is declared with the `lateinit` modifier. */
    val isLateinit: Boolean

    /**
     * Base for property accessors, each returning the property's value type V.
     */
    interface AccessorFunction<V> : FunctionMember<V>
}
