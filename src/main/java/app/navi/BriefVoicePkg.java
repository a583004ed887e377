/*
 * Resolves where a voice package file lives under the storage root. The download URL, file name
 * and MD5 each come from config. checkAndDownload hashes any existing file and starts a download
 * only when the file is missing or its MD5 differs. The download callback only logs each outcome.
 */
package app.navi;

import android.content.Context;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.NaviConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.codec.digest.DigestUtils;

import storage.StorageManager;

public class BriefVoicePkg {
    public String briefInfoDir;
    public boolean downloaded = false;
    public String downloadUrl = "https://downloads.example/P1QOCO?suffix=.zip";
    public boolean downloading = false;
    public StorageManager storageManager;
    public final String logTag = "BriefVoicePkgProc";
    public String pkgDir;
    public String pkgFileName = "brief_pkg.dat";
    /**
     * Static, so each new instance overwrites the path seen by every instance, and
     * checkAndDownload reads this shared value.
     */
    public static String pkgFilePath;
    public final String pkgDirName = "pkgDat";
    public String expectedMd5 = "9ac33d190780d6fad98f9a2adaf4837a";

    public BriefVoicePkg(Context context) {
        // Each field's initial value is handed to its config getter and replaced by what that
        // returns.
        this.downloadUrl = NaviConfigUtils.getBriefVoiceUrl(this.downloadUrl);
        this.pkgFileName = NaviConfigUtils.getBriefVoiceFileName(this.pkgFileName);
        this.expectedMd5 = NaviConfigUtils.getBriefVoiceMd5(this.expectedMd5);
        this.storageManager = new StorageManager();
        // The application context is passed rather than the caller's context.
        this.storageManager.init(null, context.getApplicationContext());
        this.briefInfoDir = this.storageManager.getRootDir() + File.separator + "briefInfo";
        this.pkgDir = this.briefInfoDir + File.separator + pkgDirName;
        // The layout is root/briefInfo/pkgDat/<pkgFileName>, the same directories that are later
        // given to the downloader.
        pkgFilePath = this.pkgDir + File.separator + this.pkgFileName;
    }

    public void checkAndDownload() {
        PkgDownloader.Callback callback;
        File file = new File(pkgFilePath);
        if (!file.exists()) {
            HWLog.info(logTag, pkgFilePath + "briefVoicePkg not exist" );
        } else {
            // Try-with-resources closes the stream on the early return and on the exception path
            // too.
            try (FileInputStream in = new FileInputStream(file)) {
                String actualMd5 = DigestUtils.md5Hex(in);
                // md5Hex yields lowercase hex and equals is case-sensitive, so expectedMd5 must be
                // lowercase to match.
                if (actualMd5.equals(this.expectedMd5)) {
                    HWLog.info(logTag, "briefVoicePkg exist" );
                    return;
                }
                HWLog.info(logTag, "downloadBriefVoicePkg md5 not equal start download" );
            } catch (IOException e) {
                e.printStackTrace();
                // A read error ends the check without starting a download.
                return;
            }
        }
        PkgDownloader downloader = new PkgDownloader();
        callback = new PkgDownloader.Callback() {
            @Override
            public void onDecompressFailed(Exception e) {
                HWLog.info(logTag, "briefvocie onDecompress failed"  + e);
            }

            @Override
            public void onDecompressSuccess(String str) {
                HWLog.info(logTag, "briefvocie onDecompressSuccess" );
            }

            @Override
            public void onDownloadFailed() {
                HWLog.info(logTag, "briefvocie downLoad failed" );
            }

            @Override
            public void onDownloadSuccess() {
                HWLog.info(logTag, "briefvocie downLoad success" );
            }
        };
        downloader.download(this.downloadUrl, this.briefInfoDir, this.pkgDir, callback);
    }
}
