package app.credentialsession

import app.credentialerrors.CredentialFailure
import app.credentials.CredentialCallback
import app.credentials.CredentialResponse

/** Holds the callback that a get-credential request's outcome is reported to; errors may be null. */
class CredentialSession(val callback: CredentialCallback<CredentialResponse?, CredentialFailure?>)
