/*
 * Contract for results exposing a main code and a finer sub-code.
 */
package zd0;

public interface ResultCodes {
    int getCode();

    int getSubCode();
}
