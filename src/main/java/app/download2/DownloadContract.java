/*
 * Column and key names for download records; DownloadInfo.fromJson uses them as the JSON keys it
 * reads.
 */
package app.download2;

import android.provider.BaseColumns;

public final class DownloadContract {
    /**
     * Inherits _ID and _COUNT from BaseColumns; fromJson reads neither of those, nor STATE or
     * HYBRID_MODULES.
     */
    public static class Columns implements BaseColumns {
        public static final String BUNDLE_NAME = "bundle_name";
        public static final String ORIGIN_URL = "origin_url";
        public static final String DOWNLOAD_URL = "download_url";
        public static final String VERSION = "version";
        public static final String DOWNLOAD_MODE = "download_mode";
        public static final String STATE="state";
        public static final String MD5 = "md5";
        public static final String HYBRID_MODULES = "hybridmodules";
    }
}
