package app.creation

import app.credentialerrors.CreateCredentialFailure
import app.credentials.CreateResponse
import app.credentials.CredentialCallback

/** Holds the callback that a create-credential request's outcome is reported to. */
class CreateCredentialController(val callback: CredentialCallback<CreateResponse, CreateCredentialFailure>)
