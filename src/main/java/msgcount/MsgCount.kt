package msgcount

/** The unread message counts. */
class MsgCount
