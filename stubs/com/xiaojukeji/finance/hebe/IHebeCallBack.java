// Stand-in for the finance (month-pay) SDK's callbacks.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {
    interface PayCallBack {
        void onSuccess();

        void onCancel();

        void onFailure(String... msg);
    }
}
