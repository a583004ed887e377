/*
 * Keeps the newest sensor samples in one shared bounded queue, plus static order and driver fields
 * for reports. Writers and readers lock on the queue, and reads return a copy so callers can
 * iterate while samples keep arriving.
 */
package app.vdr

/** The latest sensor samples of the VDR feed (code 0 acc, 1 gyro, 2 pressure, 3 magnetic, 4 raw gyro, 5 orientation). */
class OrderInfo private constructor() {
    class SensorSample(val x: Float, val y: Float, val z: Float, val type: Int, val timeMs: Long)

    companion object {
        private const val MAX_SAMPLES = 500
        private val instance = OrderInfo()

        @JvmStatic
        fun getInstance(): OrderInfo = instance

        /** The current order and driver state, as reported with the memory checks. */
        @JvmField
        var orderId: String? = null

        @JvmField
        var driverState: Int = 0
    }

    private val samples = ArrayDeque<SensorSample>()

    fun addSensorData(x: Float, y: Float, z: Float, type: Int, timeMs: Long) {
        synchronized(samples) {
            // At 500 samples the oldest is dropped first, so the 501st sample evicts the first.
            if (samples.size == MAX_SAMPLES) samples.removeFirst()
            samples.addLast(SensorSample(x, y, z, type, timeMs))
        }
    }

    fun getSensorData(): List<SensorSample> = synchronized(samples) { samples.toList() }
}
