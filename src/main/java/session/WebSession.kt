package session

/** The web container's session that a request belongs to. */
interface WebSession
