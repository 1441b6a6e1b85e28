package rallalio

/**
 * A callable that is also a Kotlin Function; isSuspend is redeclared here to reflect the suspend
 * keyword.
 */
interface FunctionMember<R>: Callable<R>, Function<R> {

    /** Whether this function has been marked with the `external` keyword. */
    val isExternal: Boolean
    /** Whether this function could be called in infix form. */
    val isInfix: Boolean
    /** Whether this function has been marked with the `inline` keyword. */
    val isInline: Boolean
    /** Whether this function has been marked with the `operator` keyword. */
    val isOperator: Boolean
    /** Whether this function has been marked with the `suspend` keyword. */
    override val isSuspend: Boolean
}
