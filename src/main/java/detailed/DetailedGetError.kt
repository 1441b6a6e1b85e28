package detailed

import errors.GetError
import kinds.ErrorKind

/** A get error that names its DOM error [kind]. */
class DetailedGetError(val kind: ErrorKind, message: String?) : GetError("GET_DOM_ERROR", message)
