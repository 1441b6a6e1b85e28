package rallalio

/**
 * Property read from a receiver of type T; it can also be used as a (T) -> V function.
 */
interface PropertyWithReceiver<T, V>: PropertyMember<V>, (T) -> V {

    /** The getter of this property. */
    val getter: GetterAccessor<T, V>

    /** Gets the value of the property from [receiver] object. */
    fun get(receiver: T): V

    /** Returns the delegate of this property for [receiver]. */
    fun getDelegate(receiver: T): Any?

    interface GetterAccessor<T, V> : PropertyMember.AccessorFunction<V>, (T) -> V
}
