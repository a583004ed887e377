package lanbetor;

import android.content.Context;

import com.anbase.downup.uploads.FileWrapper;

/**
 * upload file use {@link UploadTask}
 *
 */
public class UploadTask extends com.anbase.downup.trans.TransTask {
    public UploadTask(Context context, String url) {
        super(context, url, 1);
    }

    /**
     * add param upload file use multipart mode
     *
     * @param name file param
     * @param filePath upload file local path
     * @param fileName save to remote file name
     * @param mime upload file mime type
     */
    public void addFile(String name, String filePath, String fileName, String mime) {
        // FileWrapper takes the remote name before the local path, the reverse of this method's
        // parameter order.
        files.add(new FileWrapper(name, fileName, filePath, mime));
    }


    public interface ResultListener {
        /**
         * result
         * @param response response text of the upload request
         */
        void onResult(String response);
    }

    /**
     * Called after a 200 or 206 response; when null the response body is not read.
     */
    public ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
