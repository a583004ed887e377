package rallator

/** A security call as this package uses it. */
class SecurityCall
