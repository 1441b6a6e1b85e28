package app.reflection

/**
 * Makes the object a JSON value is read into.
 */
interface InstanceFactory {
    fun create(): Any?
}
