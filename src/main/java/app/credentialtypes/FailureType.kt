package app.credentialtypes

/** The DOM error kind, by its code, that a custom retrieval failure reports. */
class FailureType(val code: Int)
