package base

/**
 * A database operation: its arguments and the reply that ends it.
 */
abstract class BaseOperation {
    abstract fun getArgument(key: String): Any?

    /** Whether the arguments hold the key `transactionId`; a call that opens a transaction sends it as null. */
    abstract fun hasTransactionId(): Boolean

    abstract fun success(result: Any?)

    abstract fun error(code: String, message: String?, details: Any?)

    /** The statement to run; a missing one throws. */
    val sql: String
        get() = getArgument("sql") as String

    /** The values bound to the statement's parameters, in order. */
    val sqlArguments: List<*>
        get() = getArgument("arguments") as List<*>? ?: emptyList<Any?>()
}
