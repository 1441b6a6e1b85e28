package app.passwords

import app.credentials.CredentialCallback
import credentials.GetResponse
import errors.GetError

/** Holds the callback that a get-password request's outcome is reported to. */
class PasswordController(val callback: CredentialCallback<GetResponse, GetError>)
