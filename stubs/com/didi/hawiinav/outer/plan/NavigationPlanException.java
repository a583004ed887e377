// Stand-in for the navigation SDK plan error.
package com.didi.hawiinav.outer.plan;

public class NavigationPlanException extends Exception {
}
