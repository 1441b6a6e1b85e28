/*
 * A one-method callback that accepts a single value, possibly null.
 */
package media

fun interface ValueConsumer {
    fun accept(value: Any?)
}
