/*
 * Static helpers for Android file I/O: they turn a Uri into a filesystem path, open content
 * streams, copy streams into files, read text files and delete files in a directory tree. The
 * @JvmStatic companion functions let Java callers call them on the class directly. Writes go
 * through writeStream, which uses copy. Reads go through readAll inside readAndClose, so the
 * reader is closed afterwards. Several helpers report failure as null or false instead of
 * throwing.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    companion object {
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // A file-scheme Uri already carries its path, so no provider query is needed.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            try {
                // A null cursor or an empty result gives null, and the finally block still closes
                // any cursor that was opened.
                if (cursor == null || !cursor.moveToFirst()) {
                    return null
                }
                return cursor.getString(1)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copy(`in`: InputStream, out: OutputStream): Int {
            var byteCount = 0
            // Data moves in chunks of up to 8192 bytes, and only the bytes actually read are
            // written. For example, a 10000-byte stream is written as 8192 then 1808 bytes, and
            // copy returns 10000.
            val buffer = ByteArray(8192)
            try {
                while (true) {
                    val count = `in`.read(buffer)
                    if (count == -1) {
                        break
                    }
                    byteCount += count
                    out.write(buffer, 0, count)
                }
            } finally {
                // The flush runs even when reading or writing throws, but neither stream is closed
                // here, so the caller still owns both.
                out.flush()
            }
            return byteCount
        }

        @Throws(IOException::class)
        private fun readAndClose(reader: Reader): String? {
            // use closes the reader even when readAll throws.
            return reader.use { readAll(it) }
        }

        @JvmStatic
        fun readTextFile(path: String): String? =
            runCatching { readAndClose(FileReader(path))?.trim() }.getOrNull()

        @Throws(IOException::class)
        private fun readAll(reader: Reader): String? {
            val buffer = CharArray(1024)
            val writer = StringWriter()
            var count = reader.read(buffer)
            while (count != -1) {
                writer.write(buffer, 0, count)
                count = reader.read(buffer)
            }
            return writer.toString()
        }
    }

    class UriStream {
        companion object {
            @JvmStatic
            fun openStream(context: Context, uri: Uri): InputStream? = try {
                context.contentResolver.openInputStream(uri)
            } catch (ex: FileNotFoundException) {
                null
            }

            @JvmStatic
            fun wrapCloseable(s: Closeable?): Closeable? = s.closeSilently()
        }
    }

    class Files {
        companion object {

            @JvmStatic
            fun deleteRecursively(file: File?, acceptAction: (Long) -> Boolean) {
                // A null or nonexistent root ends the walk without doing anything.
                file?.takeIf { it.exists() } ?: return
                if (file.isDirectory) {
                    // Only plain files reach deleteIf, so directories stay in place even when
                    // emptied. A null result from listFiles skips that directory.
                    file.listFiles()?.forEach { deleteRecursively(it, acceptAction) }
                } else {
                    deleteIf(file, acceptAction)
                }
            }

            @JvmStatic
            private fun deleteIf(file: File, acceptAction: (Long) -> Boolean) {
                // acceptAction gets the last-modified time in epoch milliseconds and decides
                // whether the file is deleted.
                if (file.exists() && acceptAction(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun writeBytesToUri(uri: Uri, data: ByteArray?) {
                // Only the Uri's path is used, so the bytes go to a local file. IOExceptions are
                // printed rather than thrown.
                val path = uri.path
                var outputStream: BufferedOutputStream? = null
                try {
                    outputStream = BufferedOutputStream(FileOutputStream(path))
                    outputStream.write(data)
                    outputStream.flush()
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            @JvmStatic
            fun writeStream(`in`: InputStream?, fileName: String?): Boolean {
                var ret = false
                // A null stream or a null file name returns false without touching the filesystem.
                if (`in` != null && fileName != null) {
                    // Success is set once the copy finished, even if closing the file fails afterwards
                    runCatching {
                        FileOutputStream(fileName).use {
                            IOUtil.copy(`in`, it)
                            ret = true
                        }
                    }
                }
                return ret
            }

            @JvmStatic
            fun writeBytesToFile(bytes: ByteArray?, fileName: String?): Boolean {
                // Wrapping the array in a stream lets the bytes take the same write path as
                // writeStream.
                return writeStream(ByteArrayInputStream(bytes), fileName)
            }
        }
    }
}

fun Closeable?.closeSilently(): Closeable? {
    // Any exception from close is discarded, and the receiver is returned.
    return this?.apply { runCatching { close() } }
}
