package rallalio

/**
 * Common contract for invocable members: call passes arguments positionally, callBy passes them
 * keyed by parameter, and both return the declared result type R.
 */
interface Callable<R> : Annotated {

    /** The name of this callable. */
    val name: String
    /** The list of parameters of this callable. */
    val parameters: List<Any>
    /** The return type of this callable. */
    val returnType: TypeReference
    /** The list of declared type parameters for this callable. */
    val typeParameters: List<Any>
    /** The visibility of this callable. */
    val visibility: Visibility
    /** Whether this callable is abstract. */
    val isAbstract: Boolean
    /** Whether this callable is final. */
    val isFinal: Boolean
    /** Whether this callable is open. */
    val isOpen: Boolean
    /** Whether this callable is suspend. */
    val isSuspend: Boolean

    /** Calls this callable with the specified arguments and returns the result. */
    fun call(vararg args: Any?): R
    /** Calls this callable with arguments mapped by their parameters and returns the result. */
    fun callBy(args: Map<Any, Any>): R
}
