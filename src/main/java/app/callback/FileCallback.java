/*
 * Callback that reports start, an exception, or success with a result holding both files and raw
 * bytes.
 */
package app.callback;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface FileCallback {
    void onStart();

    void onException(Exception e);

    void onSuccess(@NonNull Result response);

    class Result {
        public List<File> files;
        public byte[] data;
    }
}
