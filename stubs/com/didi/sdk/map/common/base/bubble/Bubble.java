// Stand-in for the map component's info bubble.
package com.didi.sdk.map.common.base.bubble;

public class Bubble {
}
