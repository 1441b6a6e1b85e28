package passkey

import app.credentials.CredentialCallback
import credentials.GetResponse
import errors.GetError

/** Holds the callback that a passkey get request's outcome is reported to. */
class PasskeyController(val callback: CredentialCallback<GetResponse, GetError>)
