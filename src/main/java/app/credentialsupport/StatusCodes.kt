package app.credentialsupport

import com.google.android.gms.common.api.CommonStatusCodes

/** Play-services status codes as the credential flows read them. */
object StatusCodes {
    /**
     * The credential provider's retryable statuses, after which the same request may succeed when
     * tried again; a flow that fails with one of them reports itself interrupted.
     */
    val retryableCodes: Set<Int> = setOf(
        CommonStatusCodes.NETWORK_ERROR,
        CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL
    )
}
