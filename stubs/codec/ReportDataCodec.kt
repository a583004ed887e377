// Stands for the coverage SDK's report codec: class names one a line (UTF-8), compressed with GZIP.
package codec

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object ReportDataCodec {
    @JvmStatic
    fun encode(classes: Set<String>): ByteArray = classes.joinToString("\n").toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
