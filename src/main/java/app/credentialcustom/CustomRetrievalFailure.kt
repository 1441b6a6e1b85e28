package app.credentialcustom

import app.credentialtypes.FailureType
import errors.GetError

/** A get request failed in the provider's own way; [kind] names the DOM error kind. */
class CustomRetrievalFailure(val kind: FailureType, message: String?) : GetError("GET_CUSTOM", message)
