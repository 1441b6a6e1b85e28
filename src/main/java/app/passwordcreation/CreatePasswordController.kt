package app.passwordcreation

import app.credentialerrors.CreateCredentialFailure
import app.credentials.CreateResponse
import app.credentials.CredentialCallback

/** Holds the callback that a create-password request's outcome is reported to. */
class CreatePasswordController(val callback: CredentialCallback<CreateResponse, CreateCredentialFailure>)
