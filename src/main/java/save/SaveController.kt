package save

import app.credentials.CreateResponse
import app.credentials.CredentialCallback
import errors.CreateError

/** Holds the callback that a save-password request's outcome is reported to. */
class SaveController(private val callback: CredentialCallback<CreateResponse, CreateError>) {
    fun callback(): CredentialCallback<CreateResponse, CreateError> = callback
}
