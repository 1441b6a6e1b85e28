package app.handlers

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.CoroutineScope

/**
 * A plug-in's method-call handler with the scope its calls are launched in; [handler] answers each
 * call through its result.
 */
class MethodCallHandlerImpl(
    @JvmField val scope: CoroutineScope,
    private val handler: (MethodCall, MethodChannel.Result) -> Unit
) {
    fun methodHandler(call: MethodCall, result: MethodChannel.Result) = handler(call, result)
}
