// Stand-in for the navigation engine's car model: only its state type.
package com.didi.hawiinav.core.engine.car;

public class CarEngine {
    public static class CarState {
    }
}
