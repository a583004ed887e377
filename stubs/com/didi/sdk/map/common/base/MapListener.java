// Stand-in for the map component's listener type.
package com.didi.sdk.map.common.base;

public interface MapListener {
}
