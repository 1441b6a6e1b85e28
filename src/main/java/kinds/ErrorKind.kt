package kinds

/** The DOM error kind, by its code, that a [detailed.DetailedGetError] reports. */
class ErrorKind(val code: Int)
