package app.sessions

/**
 * Receives session requests; the sessions are in handler.owner.manager.
 */
class SessionCallback(val handler: Handler) {
    class Handler(val owner: Owner)

    class Owner(val manager: SessionManager)
}
