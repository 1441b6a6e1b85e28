package app.publickey

import app.credentialerrors.CreateCredentialError
import app.credentials.CreateResponse
import app.credentials.CredentialCallback

/** Holds the callback that a create-public-key-credential request's outcome is reported to. */
class CreatePublicKeyController(val callback: CredentialCallback<CreateResponse, CreateCredentialError>)
