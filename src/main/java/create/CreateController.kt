package create

import app.credentials.CreateResponse
import app.credentials.CredentialCallback
import errors.CreateError

/** Holds the callback that a create-credential request's outcome is reported to. */
class CreateController(private val callback: CredentialCallback<CreateResponse, CreateError>) {
    fun callback(): CredentialCallback<CreateResponse, CreateError> = callback
}
