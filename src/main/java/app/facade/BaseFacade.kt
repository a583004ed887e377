package app.facade

/** The base of the app's facades; it has no behaviour of its own. */
open class BaseFacade
