/*
 * Subclasses BaseFacade as DefaultFacade, adding or overriding no members.
 */
package app.facade

class DefaultFacade : BaseFacade()
