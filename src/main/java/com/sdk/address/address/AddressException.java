/*
 * Checked exception for address failures; it carries only a message.
 */
package com.sdk.address.address;

public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
