/*
 * Declares an empty public class in package i40, with no members.
 */
package i40;

public class Placeholder {
}
