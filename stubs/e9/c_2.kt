// Stand-in for a plug-in's coroutine method-call handler: its scope and the handler that answers each call.
package e9

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope

class c_2(@JvmField val a: CoroutineScope, private val handler: (MethodCall, MethodChannel.Result) -> Unit) {
    fun globalMethodHandler(call: MethodCall, result: MethodChannel.Result) = handler(call, result)
}
