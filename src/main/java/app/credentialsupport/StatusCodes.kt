package app.credentialsupport

import com.google.android.gms.common.api.CommonStatusCodes

/** Play-services status codes as the credential flows read them. */
object StatusCodes {
    /**
     * Statuses of passing failures, after which the same request may succeed when tried again; a
     * flow that fails with one of them reports itself interrupted.
     */
    val retryableCodes: Set<Int> = setOf(
        CommonStatusCodes.NETWORK_ERROR,
        CommonStatusCodes.INTERNAL_ERROR,
        CommonStatusCodes.INTERRUPTED,
        CommonStatusCodes.TIMEOUT
    )
}
