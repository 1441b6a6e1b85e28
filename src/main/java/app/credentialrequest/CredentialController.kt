package app.credentialrequest

import app.credentialerrors.CredentialFailure
import app.credentials.CredentialCallback
import app.credentials.CredentialResponse

/** Holds the callback that a custom get-credential request's outcome is reported to. */
class CredentialController(val callback: CredentialCallback<CredentialResponse?, CredentialFailure>)
