package com.kf.universal.base.dialog;

import android.app.DialogFragment;

/** Base of the pay module's dialogs. */
public class BaseDialogFragment extends DialogFragment {
}
