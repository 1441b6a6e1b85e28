package app.push

/**
 * The arguments of an "onMessage" call: message fields by key.
 */
class MessageMap : HashMap<String, Any?>()
