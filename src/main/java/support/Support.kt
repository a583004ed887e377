/*
 * Declares an empty class with no members or behavior.
 */
package support

class Support
