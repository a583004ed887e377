/*
 * Single-method callback that receives a CarEngine.CarState value.
 */
package app.navi;

import com.didi.hawiinav.core.engine.car.CarEngine;

public interface CarStateListener {
    void onCarState(CarEngine.CarState carState);
}
