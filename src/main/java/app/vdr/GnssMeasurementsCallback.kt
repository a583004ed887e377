/*
 * VDRSensorManager calls this with each measurement event's text form.
 */
package app.vdr

/** Receives the GNSS raw measurements, as text, for the VDR engine. */
interface GnssMeasurementsCallback {
    fun onGnssMeasurements(gnssMsgText: String?)
}
