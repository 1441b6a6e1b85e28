package operations

import base.BaseOperation
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * A database operation sent as a Flutter method call; its reply goes to [result].
 */
class MethodCallOperation(val call: MethodCall?, val result: MethodChannel.Result?) : BaseOperation() {
    override fun getArgument(key: String): Any? = call?.argument<Any?>(key)

    override fun hasTransactionId(): Boolean = call?.hasArgument("transactionId") == true

    override fun success(result: Any?) {
        this.result?.success(result)
    }

    override fun error(code: String, message: String?, details: Any?) {
        result?.error(code, message, details)
    }
}
