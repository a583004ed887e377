// Stand-in for the navigation SDK's traffic-light countdown info handed to the end-of-countdown callback.
package countdown;

public class CountdownInfo {
}
