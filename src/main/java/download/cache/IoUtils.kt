/*
 * Stream helpers that copy input to output in chunks until read returns -1, close streams while
 * swallowing exceptions, and read a whole stream into bytes or a string. The readers size an
 * ExposedByteArrayOutputStream from an estimate, input.available() by default, then use its
 * internal array directly to skip a copy.
 */
package download.cache

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * I/O工具类
 */
object IoUtils {

    val EMPTY_BYTES = ByteArray(0)
    const val DEFAULT_BUFFER_SIZE = 1024 * 8

    /**
     * 刷新并关闭输出流，忽略异常
     */
    fun closeOutputStreamQuietly(outStream: OutputStream?) {
        if (outStream != null) {
            // Flush and close have separate try blocks, so a failed flush still leads to close.
            try {
                outStream.flush()
            } catch (e: IOException) {
            }
            try {
                outStream.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * 将输入流复制到输出流
     *
     * @throws IOException
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var bytesRead: Int

        while (true) {
            bytesRead = input.read(buffer)
            if (bytesRead == -1) {
                break
            }
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * 静静地关闭数据流
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * 复制操作，buffer为空时使用默认缓冲区
     *
     * @throws IOException
     */
    @Throws(IOException::class)
    fun copyStreamWithBuffer(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        // A caller's buffer is reused for every chunk, filling its full length on each read; null
        // falls back to a fresh default-size buffer.
        if (buffer != null) {
            while (true) {
                val len = input.read(buffer)
                if (len == -1) {
                    break
                }
                output.write(buffer, 0, len)
            }
        } else {
            copyStream(input, output)
        }
    }

    /**
     * 按指定字符集读取字符串
     *
     * @throws IOException
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun readStringWithCharset(input: InputStream, approxStringLength: Int = input.available(), charsetName: String = "UTF-8"): String {
        val baos = ExposedByteArrayOutputStream(Math.max(0, approxStringLength))
        // The estimate also sets the chunk size: an available() of 300 gives 300-byte reads, while
        // 0 or a negative value uses 8192.
        copyStream(input, baos, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
        // Decoding only the first size() bytes of the internal array avoids the copy that
        // toByteArray would make.
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }

    /**
     * 读取全部字节
     *
     * @throws IOException
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun readBytesSized(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        val buffer = ExposedByteArrayOutputStream(Math.max(0, estimatedSize))
        copyStream(input, buffer)
        return buffer.toByteArray()
    }

    /**
     * 可直接访问内部缓冲区的ByteArrayOutputStream
     */
    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {

        val buffer: ByteArray
            get() = buf

        // 缓冲区正好填满时直接返回，避免复制
        @Synchronized override fun toByteArray(): ByteArray {
            // With estimatedSize 100 and exactly 100 bytes read, the internal array is full and is
            // returned itself, shared with the stream rather than copied.
            return if (count == buf.size) buf else super.toByteArray()
        }
    }
}
