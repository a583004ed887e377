/*
 * Result constants with the same values 1, 0 and 2 as CommonCodes.
 */
package app.order;

public interface ResultCodes {
    int SUCCESS = 1;
    int FAILURE = 0;
    int PENDING = 2;
}
