/*
 * Status code constants, one of them negative, named after their values.
 */
package app.order;

public interface StatusCodes {
    int CODE_1 = 1;
    int CODE_1025 = 1025;
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_2011 = 2011;
    int CODE_MINUS_2 = -2;
}
