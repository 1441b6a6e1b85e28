package app.signin

/** The Dart side's completion callback for a Google sign-in call: it gets the call's outcome. */
typealias SignInCallback = (Result<Unit>) -> Unit

/** A Google sign-in call waiting for its task: the same completion callback. */
typealias PendingSignIn = SignInCallback
