// Stand-in for the credential provider's invisible activity that runs a Play-services credential flow.
package androidx.credentials.playservices

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

/**
 * Shows nothing; the outcome of its flow goes back through [a], the receiver its starter handed it.
 */
class HiddenActivity : Activity() {
    var a: ResultReceiver? = null

    /** Sends the failure's [errorType] and [message] through [receiver], then finishes. */
    fun a(receiver: ResultReceiver, errorType: String, message: String) {
        val failure = Bundle()
        failure.putString(ERROR_TYPE, errorType)
        failure.putString(ERROR_MESSAGE, message)
        receiver.send(RESULT_CANCELED, failure)
        finish()
    }

    companion object {
        const val ERROR_TYPE = "errorType"
        const val ERROR_MESSAGE = "errorMessage"
    }
}
