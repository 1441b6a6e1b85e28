// Stand-in for the Flutter engine's MethodChannel. There is no engine here: outgoing calls go to whatever the app
// (or a test) set as [dartSide].
package io.flutter.plugin.common

class MethodChannel(@JvmField val name: String) {
    var dartSide: ((MethodCall) -> Unit)? = null

    fun invokeMethod(method: String, arguments: Any?) {
        dartSide?.invoke(MethodCall(method, arguments))
    }

    interface Result {
        fun success(result: Any?)

        fun error(code: String, message: String?, details: Any?)
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}
