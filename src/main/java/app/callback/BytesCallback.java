/*
 * Callback that delivers a byte result in a mutable holder, or an error.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface BytesCallback {
    void onBytes(@NonNull Output output);
    void onError(Throwable throwable);

    class Output {
        public byte[] data;
    }
}
