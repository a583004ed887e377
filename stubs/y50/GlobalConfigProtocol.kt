// Stands for the watermark SDK's global config, built from the host protocol.
package y50

data class GlobalConfigProtocol(val protocol: WatermarkProtocol)
