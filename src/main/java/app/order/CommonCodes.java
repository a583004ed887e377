/*
 * Three integer outcome constants with the values 1, 0 and 2.
 */
package app.order;

public interface CommonCodes {
    int OK = 1;

    int FAILED = 0;

    int PROCESSING = 2;
}
