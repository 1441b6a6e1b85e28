package errors

/** The credential provider is not set up in a way that lets the request run. */
class ConfigurationError(message: String?) : CreateError("CREATE_CONFIGURATION", message)
