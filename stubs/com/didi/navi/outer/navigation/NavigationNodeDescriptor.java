// Stand-in for the navigation SDK way-point descriptor.
package com.didi.navi.outer.navigation;

public class NavigationNodeDescriptor {
}
