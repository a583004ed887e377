/*
 * The outer class has no fields; Data, ExceptionInfo and PopInfo each expose one read-only value:
 * the hook JSON string, a dialog to show, and a pop title.
 */
package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.business.api.DialogServiceProvider;

/** The dispatch DMC payload: a hook dialog (as JSON) and a light pop. */
public class DispatchDmcData {

    public static class Data {
        private String hookInfo;

        public String getHookInfo() {
            return hookInfo;
        }
    }

    public static class ExceptionInfo {
        private DialogServiceProvider.DialogInfo dialogInfo;

        public DialogServiceProvider.DialogInfo getDialogInfo() {
            return dialogInfo;
        }
    }

    public static class PopInfo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
