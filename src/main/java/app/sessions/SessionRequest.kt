package app.sessions

/**
 * Asks for the session at [index] of the manager's sessions.
 */
class SessionRequest(val index: Int)
