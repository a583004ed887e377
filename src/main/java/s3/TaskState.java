/*
 * Mutable integer state shared by reference, starting at -1.
 */
package s3;

public class TaskState {
    public int value = -1;
}
