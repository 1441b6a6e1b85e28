package rallalio

/**
 * Type description; isInstance takes Any?, so null can also be tested.
 */
interface Describable<T>: Classifiable, Annotated {

    /** The name of this entity qualified to its package. */
    val qualifiedName: String

    /** Checks whether the given [value] can be assigned to a type represented by this entity. */
    fun isInstance(value: Any?): Boolean
}
