package app.domerrors

/** The DOM error kind, by its code, that a public-key credential error reports. */
class DomErrorType(val code: Int)
