package app.credentialerrors

/** The get-side base under the name the credential flows use. */
typealias CredentialFailure = errors.GetError

/** The create-side base: a create request's own failure, which callers pass on unchanged. */
typealias CreateCredentialFailure = errors.CreateError

/** The create-side base, as the public-key flow names it. */
typealias CreateCredentialError = errors.CreateError

/** A get request failed for a reason that has no type of its own. */
class UnknownCredentialError(message: String?) : errors.GetError("GET_UNKNOWN", message)

/** A create request failed for a reason that has no type of its own. */
class CreateCredentialUnknownError(message: String?) : errors.CreateError("CREATE_UNKNOWN", message)
