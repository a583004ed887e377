/*
 * Receives events for an operation: start, integer status and progress updates, finish, and
 * success or failure, each carrying a HebeUnifyResponse and a code.
 */
package callback;

import com.xiaojukeji.finance.hebe.net.response.HebeUnifyResponse;

public interface TransCallback {
    void onStart();
    void onSuccess(HebeUnifyResponse body, int code);
    void onFinish();
    void onStatus(int status);
    void onProgress(int progress);
    void onFailure(HebeUnifyResponse error, int code);

}
