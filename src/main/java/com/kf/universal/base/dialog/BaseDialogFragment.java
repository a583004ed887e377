package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

/** Base of the pay module's dialogs. */
public class BaseDialogFragment extends DialogFragment {
}
