package app.channel.tasks

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Pending reply to a Flutter method call.
 */
class MethodCallResponder(val call: MethodCall, result: MethodChannel.Result) :
    PendingResult(result)
