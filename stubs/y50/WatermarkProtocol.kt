// Stands for the watermark SDK's host protocol: the key of the watermark the host asks for.
package y50

interface WatermarkProtocol {
    val key: String?
}
