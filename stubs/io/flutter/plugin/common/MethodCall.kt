// Stand-in for the Flutter engine's MethodCall: a method name and its arguments, as the Dart side sends them.
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /** The value under [key] when the arguments are a map. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?

    fun hasArgument(key: String): Boolean = (arguments as Map<*, *>?)?.containsKey(key) == true
}
