/*
 * Mutable value object that carries a location error: a main code and message, a sub-code and
 * sub-message, elapsed milliseconds, a description, a source and a timestamp. It also declares
 * public constants for numeric codes, source labels and Chinese message strings. Fields are public
 * and also have plain getters and setters, so callers may use either path. Numeric code constants
 * are not linked to message constants anywhere in this class; callers pair them through setErrNo
 * and setErrMsg.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {

    /**
     * Defaults to 0, the same value as CODE_0.
     */
    public int errNo = 0;
    public String errMsg = null;
    public int subCode = 0;
    public String subMsg = null;
    public long elapsedMs = 0;

    /**
     * Stays null unless setDesc is called, and it never appears in toString.
     */
    public String desc;
    public String source = null;
    /**
     * Holds whatever setTime stored; 0 until set.
     */
    public long time;

    /**源头：定位来自于自研还是腾讯*/
    public static final String SOURCE_INHOUSE = "inhouse";
    /**
     * Label values for setSource, paired with SOURCE_INHOUSE.
     */
    public static final String SOURCE_TENCENT = "tencent";

    /** 网络请求返回结果异常。*/
    public static final String MSG_NET_RESPONSE_ERROR = "网络请求返回结果异常。";
    /**
     * Bare numeric codes; the messages that go with them are chosen by the caller.
     */
    public static final int CODE_104 = 104;
    public static final int CODE_301 = 301;
    /** 服务器没有返回位置信息。*/
    public static final String MSG_SERVER_NO_LOCATION = "服务器没有返回位置信息。";
    /** 网络请求队列已满。*/
    public static final String MSG_NET_QUEUE_FULL = "网络请求队列已满。";
    /** 应用没有被授权。*/
    public static final String MSG_APP_NOT_AUTHORIZED = "应用没有被授权。";
    /** 成功。*/
    public static final String MSG_SUCCESS = "成功。";
    /** 无定位权限，请授予应用定位相关权限。*/
    public static final String MSG_NO_PERMISSION = "无定位权限，请授予应用定位相关权限。";
    public static final int CODE_101 = 101;
    /** 定位开关已开启。*/
    public static final String MSG_LOCATION_SWITCH_ON = "定位开关已开启。";
    /** 无定位权限，请开启定位开关和GPS。*/
    public static final String MSG_LOCATION_SWITCH_OFF = "无定位权限，请开启定位开关和GPS。";
    public static final int CODE_202 = 202;
    /** 后台已有定位权限。*/
    public static final String MSG_BACKGROUND_PERMISSION_GRANTED = "后台已有定位权限。";
    /**
     * Same text as MSG_NET_REQUEST_EXCEPTION, so equality comparisons cannot tell the two apart.
     */
    public static final String MSG_NET_EXCEPTION = "网络请求出现异常。";
    public static final int CODE_2 = 2;
    /** 无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。*/
    public static final String MSG_NO_PERMISSION_AND_SWITCH_OFF = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
    public static final int CODE_107 = 107;
    public static final int CODE_201 = 201;
    /** 其他原因引起的定位失败。*/
    public static final String MSG_OTHER_ERROR = "其他原因引起的定位失败。";
    public static final String MSG_NET_REQUEST_EXCEPTION = "网络请求出现异常。";
    /** 网络连接错误，请检查网络。*/
    public static final String MSG_NET_CONNECT_ERROR = "网络连接错误，请检查网络。";
    public static final String MSG_NO_BACKGROUND_PERMISSION = "后台无定位权限，请授予应用定位相关权限。";
    public static final int CODE_4 = 4;
    public static final int CODE_108 = 108;
    public static final int CODE_0 = 0;
    public static final int CODE_103 = 103;
    /** 网络请求常规错误。*/
    public static final String MSG_NET_GENERAL_ERROR = "网络请求常规错误。";
    /**
     * MSG_OTHER_ERROR, MSG_OTHER_FAILURE and MSG_OTHER_REASON all hold identical text.
     */
    public static final String MSG_OTHER_FAILURE = "其他原因引起的定位失败。";
    public static final int CODE_304 = 304;
    public static final int CODE_105 = 105;
    public static final int CODE_1000 = 1000;
    public static final int CODE_306 = 306;
    public static final int CODE_1 = 1;
    public static final String MSG_OTHER_REASON = "其他原因引起的定位失败。";
    /** 无法获取用于定位的wifi热点或基站信息。*/
    public static final String MSG_NO_WIFI_OR_CELL = "无法获取用于定位的wifi热点或基站信息。";
    /** 业务模块没有被授权。*/
    public static final String MSG_BIZ_NOT_AUTHORIZED = "业务模块没有被授权。";
    public static final int CODE_102 = 102;
    public static final int CODE_305 = 305;
    /** 用户已授予应用定位相关权限。*/
    public static final String MSG_PERMISSION_GRANTED = "用户已授予应用定位相关权限。";
    public static final int CODE_302 = 302;
    public static final int CODE_106 = 106;
    public static final int CODE_303 = 303;

    public long getTime() {
        return time;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getSource() {
        return source;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getElapsedMs() {
        return elapsedMs;
    }

    public void setElapsedMs(long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getSubMsg() {
        return subMsg;
    }

    /**
     * Leaves every numeric field at 0 and every string at null.
     */
    public ErrInfo() {
    }

    /**
     * Sets only errNo; all other fields keep their defaults.
     */
    public ErrInfo(int no) {
        this.errNo = no;
    }

    @Override
    public String toString() {
        // Shows only errNo and errMsg; a null errMsg prints as the text null.
        return "{" +
                "errNo=" + errNo +
                ", errMsg=" + errMsg +
                '}';
    }
}
