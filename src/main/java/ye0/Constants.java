/*
 * Shared constants: string keys, status and error integers, and dotted version labels. Keys match
 * only by exact string, so producer and consumer must use the same constant. Several constants
 * share a value, so a value alone cannot tell which constant produced it.
 */
package ye0;

public class Constants {
    /**
     * These three keys are deprecated, and their strings differ from the FROM_VENDOR keys below,
     * so a value stored under one name is not found under the other.
     */
    @Deprecated public static final String CALLBACK_KEY = "callback";
    @Deprecated public static final String CARD_NUMBER_KEY = "cardNumber";
    @Deprecated public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String RESULT_KEY = "result";
    public static final String NFC_ENABLE_KEY = "nfcEnable";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";

    /**
     * Both interface id constants hold the same string, so either one gives identical lookups and
     * neither can carry a separate value.
     */
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String INTERFACE_ID_2_KEY = "interfaceId";

    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String ERROR_DESC_KEY = "errorDesc";

    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    public static final String ERROR_CODE_KEY = "errorCode";

    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String PACKAGE_NAME_KEY = "packageName";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    /**
     * Status values run from 0 to 4 consecutively. STATUS_0 equals ERR_CODE_0, so a bare 0 cannot
     * be told apart by value alone.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    /**
     * Version labels are listed out of numeric order. Each part is zero-padded to a fixed width,
     * so String.compareTo orders two of them as the numbers would; for example, 01.00.11 sorts
     * before 01.00.58.
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_57 = "01.00.57";

    /**
     * CODE_79 and ERR_CODE_4001 are positive, while the other error codes are zero or negative, so
     * a check for negative values does not catch these two.
     */
    public static final int CODE_79 = 79;
    public static final int ERR_CODE_10 = -10;
    public static final int ERR_CODE_11 = -11;

    public static final int ERR_CODE_9 = -9;
    public static final int ERR_CODE_7 = -7;
    public static final int ERR_CODE_12 = -12;
    public static final int ERR_CODE_8 = -8;
    public static final int ERR_CODE_15 = -15;
    public static final int ERR_CODE_14 = -14;
    public static final int ERR_CODE_13 = -13;
    public static final int ERR_CODE_0 = 0;

    public static final int ERR_CODE_4001 = 4001;
    /**
     * ERR_CODE_1_B and ERR_CODE_1 are both -1, so a switch cannot list both as case labels.
     */
    public static final int ERR_CODE_1_B = -1;
    public static final int ERR_CODE_6 = -6;

    public static final int ERR_CODE_1 = -1;
    public static final int ERR_CODE_3 = -3;
    public static final int ERR_CODE_2 = -2;

    public static final int ERR_CODE_5 = -5;
    public static final int ERR_CODE_4 = -4;
}
