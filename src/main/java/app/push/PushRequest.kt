package app.push

/** A request sent over the push connection. */
class PushRequest
