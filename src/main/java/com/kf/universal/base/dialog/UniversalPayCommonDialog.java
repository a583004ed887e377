/*
 * Shows a bottom-anchored, full-width dialog with an optional title, a detail text, a close
 * control and one action button. Callers fill the public title, detail and button fields through
 * the setters before the dialog is shown. onCreateView styles the window and inflates the layout,
 * onViewCreated looks up the views and copies those fields into them, and onStart sizes the
 * window. Both the close control and the action button end by dismissing the dialog, the action
 * button only after running the caller's listener.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

/**
 * 单按钮通用弹窗
 */
public class UniversalPayCommonDialog extends BaseDialogFragment {

    public View closeButton;
    public TextView titleView;
    public TextView detailView;
    public TextView confirmButton;

    public String detail;
    public String title;
    public String buttonText;
    public View.OnClickListener buttonClickListener;

    /**
     * Only stores the label and listener; they reach the button in bindData, so calling this after
     * the view has been created changes nothing on screen. A null listener still gives a button
     * that just dismisses.
     */
    public void setButton(String switchText, View.OnClickListener listener) {
        buttonText = switchText;
        buttonClickListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Taps outside the dialog leave it open, so it is closed through the close control or the
        // action button.
        dialog.setCanceledOnTouchOutside(false);
        // The title feature has to be requested before the content view is set on the dialog,
        // which is why it is done here, before the layout is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // On a screen 1080 pixels wide the window becomes 1080 wide, sits against the bottom
            // edge and is only as tall as its content.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        bindData();
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindData() {
        // The caller's listener runs first and the dialog is dismissed afterwards, so a listener
        // that needs the dialog's views must use them before it returns.
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                dismiss();
            }
        });

        detailView.setText(detail);

        // A null or empty title hides the title view with GONE, so it takes no space instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }


    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment fragment, int btnIndex);
    }
}
