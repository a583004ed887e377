/*
 * Integer error code constants, each named after its own value.
 */
package app.order;

public interface ErrorCodes {
    int ERROR_8 = 8;
    int ERROR_12 = 12;
    int ERROR_11 = 11;
    int ERROR_7 = 7;
    int ERROR_2011 = 2011;
    int ERROR_5 = 5;
    int ERROR_2 = 2;
    int ERROR_4 = 4;
    int ERROR_1 = 1;
}
