package app.tasks

/** The same success-listener body as [app.credentials.SuccessCallback]. */
typealias SuccessAction = app.credentials.SuccessCallback
