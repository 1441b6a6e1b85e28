package app.signin

import app.credentials.CredentialCallback
import credentials.GetResponse
import errors.GetError

/** Holds the callback that a sign-in (get-credential) request's outcome is reported to. */
class SignInController(val callback: CredentialCallback<GetResponse, GetError>)
