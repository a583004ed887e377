/*
 * Holds shared result codes and map key names, plus fixed version strings.
 */
package common;

public class Constants {

    /**
     * CODE_OK and CODE_SUCCESS share 0, so a switch statement cannot use both as case labels.
     */
    public static final int CODE_OK = 0; //和CODE_SUCCESS一样

    public static final int CODE_SUCCESS = 0; //成功

    public static final int CODE_FAILURE = -1; //失败

    public static final int CODE_BUSY = -2; //正在处理

    public static final int CODE_UNKNOWN_ERROR = -3; //未知错误

    public static final int CODE_NO_PERMISSION = -4; //无权限

    public static final int CODE_NETWORK_ERROR = -5; //网络错误

    public static final int CODE_NOT_FOUND = -6; //未找到结果

    public static final int CODE_INVALID_ARGUMENT = -7; //参数错误

    public static final int CODE_NOT_LOGGED_IN = -8; //未登录

    /**
     * CODE_ABORTED has the same value as CODE_FAILURE (-1). A received -1 therefore cannot tell an
     * abort from a failure.
     */
    public static final int CODE_ABORTED = -1; //协议已终止

    public static final int CODE_PENDING = 1; //挂起

    public static final int CODE_CANCELLED = 2; //人工终止

    public static final int CODE_RETRY = 3; //重试

    public static final int CODE_DEVICE_ERROR = 4; //设备错误

    /**
     * Session expiry uses 4001, well outside the small range of the other codes, so it does not
     * clash with CODE_DEVICE_ERROR (4).
     */
    public static final int CODE_SESSION_EXPIRED = 4001; //会话过期

    public static final String KEY_RESULT = "result";

    public static final String KEY_CALLBACK = "callback";

    public static final String KEY_ERROR_CODE = "errorCode";

    public static final String KEY_ERROR_DESC = "errorDesc";

    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";

    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";

    public static final String KEY_INTERFACE_ID = "interfaceId";

    /**
     * The string matches KEY_INTERFACE_ID, so both keys read and write the same map entry.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";

    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";

    public static final String KEY_CARD_NUMBER = "cardNumber";

    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";

    /**
     * Each version field is zero-padded to two digits, so plain string comparison orders these
     * versions correctly. For example, "01.00.02" sorts before "01.00.19".
     */
    public static final String VERSION_01_00_02 = "01.00.02";

    public static final String VERSION_01_00_19 = "01.00.19";

    public static final String VERSION_01_00_31 = "01.00.31";

    public static final String VERSION_01_00_35 = "01.00.35";

    /**
     * This is a positive code like CODE_PENDING through CODE_DEVICE_ERROR, unlike the negative
     * error codes.
     */
    public static final int CODE_LIMIT_EXCEEDED = 36; //达到上限

    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";

    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";

    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";

    public static final String KEY_VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
}
