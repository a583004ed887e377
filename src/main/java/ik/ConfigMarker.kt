/*
 * Declares ConfigMarker, an empty class with no members or behaviour.
 */
package ik

class ConfigMarker
