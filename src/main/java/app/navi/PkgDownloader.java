/*
 * Fetches a zip over HTTP on a new named thread per call, saves it as pkg.zip in the download
 * folder, unzips it into the target folder and deletes the zip. The callback hears either a
 * download failure, or a download success followed by a decompress failure or success. All
 * callbacks run on that background thread, not the caller's.
 */
package app.navi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a zip package into a folder on a background thread and unzips it into another. */
public class PkgDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onDecompressFailed(Exception e);

        void onDecompressSuccess(String dir);

        void onDownloadFailed();

        void onDownloadSuccess();
    }

    public void download(final String url, final String downloadDir, final String unzipDir, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File zip = new File(downloadDir, "pkg.zip");
                // The response is closed by try-with-resources; a non-2xx status or a missing body
                // counts as a failed download.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        callback.onDownloadFailed();
                        return;
                    }
                    // The download folder may not exist yet.
                    zip.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                        copy(in, out);
                    }
                } catch (IOException e) {
                    callback.onDownloadFailed();
                    return;
                }
                callback.onDownloadSuccess();
                try {
                    unzip(zip, new File(unzipDir));
                } catch (IOException e) {
                    callback.onDecompressFailed(e);
                    return;
                } finally {
                    zip.delete();
                }
                callback.onDecompressSuccess(unzipDir);
            }
        }, "PkgDownloader").start();
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            // Each read from the ZipInputStream returns -1 at the end of the current entry, so
            // copy writes exactly one entry per file.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Entries can arrive without their folder entries, so each file's parent is
                // created first; existing files are overwritten.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Writes only the count each read returned; e.g. reads of 8192, 8192 and 3616 bytes write
        // 20000 bytes in all.
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
    }
}
