package register

import app.credentials.CreateResponse
import app.credentials.CredentialCallback
import errors.CreateError

/** Holds the callback that a passkey registration request's outcome is reported to. */
class RegisterController(private val callback: CredentialCallback<CreateResponse, CreateError>) {
    fun callback(): CredentialCallback<CreateResponse, CreateError> = callback
}
