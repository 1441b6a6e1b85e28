package app.credentials

/**
 * Receives the outcome of one credential request: a result of type R, or an error of type E.
 */
interface CredentialCallback<R, E> {
    fun onResult(result: R)

    fun onError(error: E)
}
