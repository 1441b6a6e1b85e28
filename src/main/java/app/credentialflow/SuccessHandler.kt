package app.credentialflow

/** The same success-listener body as [app.credentials.SuccessCallback]. */
typealias SuccessHandler = app.credentials.SuccessCallback
