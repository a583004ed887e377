/*
 * Fills the single-button dialog from an error message, taking the button from the message's
 * cancel button, else its confirm button, else a default confirm label that only dismisses.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

/**
 * 单按钮错误弹窗
 */
public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);
        if (errorMessage.cancelBtn != null) {
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.listener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.listener);
        } else {
            // getResources needs the fragment attached to a context, so this fallback can only run
            // once the dialog has been added.
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
