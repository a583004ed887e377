/*
 * Declares a final class with no members: it can be created but holds no state.
 */
package com.peltelin.driver.util;

public final class EmptyHolder {
}
