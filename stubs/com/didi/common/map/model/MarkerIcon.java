// Stand-in for the common map SDK's marker icon.
package com.didi.common.map.model;

public class MarkerIcon {
}
