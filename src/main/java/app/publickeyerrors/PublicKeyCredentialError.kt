package app.publickeyerrors

import app.domerrors.DomErrorType
import errors.GetError

/** A public-key (passkey) get request failed with the DOM error [kind]. */
class PublicKeyCredentialError(val kind: DomErrorType, message: String?) : GetError("GET_DOM_ERROR", message)
