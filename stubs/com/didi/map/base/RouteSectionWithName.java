// Stand-in for the map SDK's named route section.
package com.didi.map.base;

public class RouteSectionWithName {
}
