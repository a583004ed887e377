/*
 * Sends a multipart/form-data upload over an HTTP connection and passes the server's reply to the
 * task's listener. executeTransfer writes the form fields, then each file part, then the closing
 * boundary, and only then reads the status code. addRequestHeaders announces the same boundary
 * whose bytes separate the body parts, so both come from one task. writeFiles keeps the task's
 * byte counters and progress current while streaming.
 */
package lanbetor;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.Request;
import com.anbase.downup.ResponseReader;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * upload file {@link TransThread} implement
 *
 */
public class UploadTransThread extends TransThread {

    public UploadTransThread(Context context, com.anbase.downup.trans.TransCallback callback, com.anbase.downup.trans.TransTask task) {
        super(context, callback, task);
    }

    @Override
    public void executeTransfer(State state, InnerState inInfo, HttpConnection client)
            throws StopRequestException, IOException, RetryException {
        // The end boundary must be written after every field and file part, before the response is
        // read, or the server sees an unfinished body.
        final OutputStream out = client.getOutputStream();
        writeParams(out);
        writeFiles(out, state, inInfo);
        byte[] endBoundary = task.getEndBoundary();
        out.write(endBoundary, 0, endBoundary.length);
        handleResponse(client);
    }

    public final void writeParams(OutputStream out) throws IOException {
        List<Pair<String, String>> params = task.getParams();
        byte[] boundary = task.boundaryBytes;
        // With no parameters nothing is written, not even a boundary, so the body starts straight
        // with the first file part.
        if (params.isEmpty()) {
            return;
        }
        for (Pair<String, String> p : params) {
            out.write(boundary, 0, boundary.length);
            byte[] part = task.buildParamPart(p.first, p.second);
            out.write(part, 0, part.length);
        }
    }

    @Override
    public void addRequestHeaders(InnerState info, Request client) throws UnsupportedEncodingException {

        // A request with no files asks the server to close the connection; one with files asks for
        // keep-alive.
        if(client.getTask().files.size() < 1) {
            client.addHeader("Connection", "close");
        } else {
            client.addHeader("Connection", "Keep-Alive");
        }

        client.addHeader("ENCTYPE", "multipart/form-data");
        // This boundary must equal the one whose bytes are written into the body, or the server
        // cannot split the parts.
        client.addHeader("Content-Type", "multipart/form-data; boundary=" + task.boundary);
    }

    public final void closeQuietly(InputStream in){
        // Errors from close are swallowed, so a failed close cannot replace the exception already
        // thrown by the read loop.
        if(in != null) try {in.close();} catch (Exception ignored){}
    }

    public final void handleResponse(HttpConnection client) throws IOException, StopRequestException {
        int code = client.getResponseCode();
        // check http response code
        if (code != 206 && code != 200) {
            throw new StopRequestException(code, "http error " + code);
        }
        // Assumes the task is an UploadTask, otherwise the cast throws; the body is read only when
        // a listener is set.
        final UploadTask ut = (UploadTask) this.task;
        if(ut.listener != null) {
            final String body = ResponseReader.read(client.getResponseBody());
            ut.listener.onResult(body);
        }
    }

    public final void writeFiles(OutputStream out, State info, InnerState inInfo)
            throws IOException, StopRequestException {
        final List<FileWrapper> files = task.files;
        final byte[] boundary = task.boundaryBytes;
        // The total comes from all file lengths before any byte is sent, so progress reports share
        // one fixed total.
        long totalLen = totalLength(files);
        this.task.totalBytes = totalLen;
        this.task.totalBytes = totalLen;

        for(FileWrapper fw : files){
            out.write(boundary, 0, boundary.length);
            byte[] header = fw.getHeaderBytes();
            out.write(header, 0, header.length);

            InputStream in = fw.openStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            try {
                while (true) {
                    int n = in.read(buffer, 0, BUFFER_SIZE);
                    // A read of -1 at end of stream ends the loop, and so does a read that returns
                    // 0.
                    if (n <= 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    // The counter is not reset per file; files of 4096 and 100 bytes end at 4196.
                    this.task.currentBytes += n;
                    reportProgress(this.task, inInfo);

                    if (n > 0) {
                        info.gotData = true;
                    }
                    FLog.log("TransManager", "upload " + this.task.currentBytes + " for " + this.task.url);
                    // Runs after each chunk, so a stop request ends the upload at most one buffer
                    // later.
                    checkStop();
                }
            } finally {closeQuietly(in);}
        }
    }

    public final long totalLength(List<FileWrapper> files){
        long total = 0;
        for(FileWrapper fw : files){
            total += fw.getLength();
        }
        return total;
    }

    /**
     * Each read moves at most 4096 bytes, which sets how often progress is reported.
     */
    public static final int BUFFER_SIZE = 1024 * 4;
}
