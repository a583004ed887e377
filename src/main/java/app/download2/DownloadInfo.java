/*
 * Holds one module download record: where it comes from, which version it has, its checksum and
 * where it stands in the download lifecycle. fromJson builds a record from JSON, and update copies
 * a newer record's download fields into an existing one. The state and version checks together
 * decide whether a downloaded bundle is ready to install. Folder and zip names are derived from
 * the bundle name and version.
 */
package app.download2;

import android.text.TextUtils;

import org.json.JSONObject;

public class DownloadInfo {
    public String bundleName;
    public String originUrl;
    public String downloadUrl;
    /***
     * mark current version of module
     */
    public String version;

    /**
     * Sentinel versions; a record carrying either one is never ready to install (see
     * isReadyToInstall).
     */
    public static final String FULL_VERSION = "10000000";
    public static final String PATCH_VERSION = "-20000000";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public String md5;

    public int type;
    public int downloadMode;

    /**
     * Starts at NONE; fromJson never sets it, so only setState or update change it.
     */
    public int state = State.NONE;

    /**
     * Missing keys fall back to an empty string or mode 0. Null comes back only on an exception or
     * an empty bundle name; type and state keep their defaults.
     */
    public static DownloadInfo fromJson(JSONObject json) {
        DownloadInfo downloadInfo = new DownloadInfo();
        try {
            downloadInfo.setBundleName(json.optString(DownloadContract.Columns.BUNDLE_NAME, ""));
            downloadInfo.setOriginUrl(json.optString(DownloadContract.Columns.ORIGIN_URL, ""));
            downloadInfo.setDownloadUrl(json.optString(DownloadContract.Columns.DOWNLOAD_URL, ""));
            downloadInfo.setVersion(json.optString(DownloadContract.Columns.VERSION, ""));
            downloadInfo.setDownloadMode(json.optInt(DownloadContract.Columns.DOWNLOAD_MODE, 0));
            downloadInfo.setMd5(json.optString(DownloadContract.Columns.MD5, ""));
        } catch (Exception e) {
            return null;
        }
        // only the bundle name is required
        if (TextUtils.isEmpty(downloadInfo.getBundleName())) {
            return null;
        }
        return downloadInfo;
    }

    public int getType() {
        return type;
    }

    public boolean isPatchVersion(){
        return PATCH_VERSION.equals(version);
    }

    /**
     * the expect folder of bundleName
     */
    public String getFolderName() {
        return bundleName + "_" + version;
    }

    public String getBundleName() {
        return bundleName;
    }

    public boolean isFullVersion() {
        return FULL_VERSION.equals(version);
    }

    /**
     * Checks only the two URLs; bundle name, version and md5 may still be empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(originUrl);
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    /**
     * True only for DOWNLOADED records whose version is neither sentinel: state 2 with version "3"
     * passes, but state 2 with FULL_VERSION does not.
     */
    public boolean isReadyToInstall() {
        return state == State.DOWNLOADED && !isFullVersion() && !isPatchVersion();
    }

    /**
     * For bundle "home" and version "3" this gives "home_3.zip", which is getFolderName plus the
     * extension.
     */
    public String getZipFileName() {
        return bundleName + "_" + version + ".zip";
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }


    /**
     * update current downloadinfo according to downloadInfo
     */
    public void update(DownloadInfo downloadInfo) {
        // bundleName, originUrl and type are left untouched, so the record keeps its identity
        // while taking the newer download details.
        downloadUrl = downloadInfo.downloadUrl;
        version = downloadInfo.version;
        md5 = downloadInfo.md5;
        state = downloadInfo.state;
        downloadMode = downloadInfo.downloadMode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Lifecycle values held in state; only DOWNLOADED is checked in this class.
     */
    public static class State {
        public static final int NONE = 0;
        /**
         * currently downloading
         */
        public static final int DOWNLOADING = 1;
        /**
         * finish downloading
         */
        public static final int DOWNLOADED = 2;
        /**
         * finish installed
         */
        public static final int INSTALLED = 3;

        public static final int FAILED = 4;
    }
}
