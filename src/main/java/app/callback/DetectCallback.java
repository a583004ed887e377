/*
 * Listener for a detection flow that receives camera details, frame bytes with their detection
 * result, text tips and errors.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    void onCameraInfo(OneSdkCameraInfo info);

    @Nullable
    void onDetect(byte[] data, DetectResultBean resultBean);

    void onTip(String tip);

    void onError(Throwable throwable);
}
