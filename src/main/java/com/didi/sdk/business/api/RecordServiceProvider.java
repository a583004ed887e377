/*
 * Declares the contract of a recording module: a provider is set up with a host Activity and
 * config string or through a callback, then hands out a recording controller, a local record task,
 * the recording configuration, a serving object, an event reporter and an activity hook. Callers
 * can drive recording through RecorderControl (pause, resume, reset, callbacks and lifecycle
 * listeners) or through a RecordTask that runs from start to stop. AudioRecordConfig comes either
 * from JSON parsed with Gson off the main thread or from built-in defaults. RecordLocation holds
 * the gravity, offsets, mode and active region that ActivityHook.attach can take, and is created
 * only through its Builder.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 录音服务供应商
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider
public interface RecordServiceProvider {

    /**
     * 初始化录音模块
     *
     * @param context   宿主体系上下文
     * @param configStr 携带的初始化参数字符串
     */
    void init(Activity context, String configStr);

    /**
     * Overload without a host Activity or config string; here the InitCallback's onSuccess is what
     * receives a RecordServiceProvider instance.
     */
    void init(InitCallback callback);

    /**
     * 判断录音功能是否开启
     *
     * @return {@code true}标识录音模块开始
     */
    boolean isEnabled();


    /**
     * 获取录音控制接口
     *
     * @return 录音控制接口实例
     */
    RecorderControl getRecordingControl();

    /**
     * 获取本地录音任务
     *
     * @return 录音任务实例
     */
    RecordTask getRecordTask();

    /**
     * 获取录音配置
     *
     * @return {@link AudioRecordConfig}的实例
     */
    AudioRecordConfig getAudioRecordConfig();

    /**
     * 获取Serving中录音相关的控制信息
     */
    com.didi.sdk.business.api.serving.record.RecordServing getServing();

    /**
     * @return 事件汇报器
     */
    EventReporter getReporter();

    /**
     * Hook that attaches to or detaches from an Activity, optionally with a RecordLocation made by
     * RecordLocation.Builder.
     */
    ActivityHook getActivityHook();

    void release();

    /**
     * 初始化录音组件回调
     */
    interface InitCallback {

        /**
         * Only a success method is declared; the interface has no failure or error method.
         */
        void onSuccess(RecordServiceProvider service);
    }

    /**
     * 录音控制器接口
     */
    interface RecorderControl {

        /**
         * 添加回调
         */
        void addCallback(RecordCallback cb);

        /**
         * Counterpart of addCallback; pass the same instance that was added.
         */
        void removeCallback(RecordCallback cb);

        /**
         * 添加生命周期监听
         */
        void addListener(LifecycleListener listener);

        /**
         * Counterpart of addListener; pass the same listener instance that was registered.
         */
        void removeListener(LifecycleListener lifecycleListener);

        /**
         * 判断录音是否在进行中
         */
        boolean isRunning();

        void pause();

        void resume();

        void reset();
    }

    /**
     * 录音任务, 用来观察和控制录音任务的执行情况
     */
    abstract class RecordTask {

        /**
         * Set only by the one-argument constructor; the no-argument constructor leaves it null, so
         * getLocation can return null.
         */
        protected ActivityHook.RecordLocation location;

        public RecordTask(ActivityHook.RecordLocation location) {
            this.location = location;
        }

        public RecordTask() {}

        public ActivityHook.RecordLocation getLocation() {
            return location;
        }

        /**
         * Subclasses implement the start, pause, resume and stop transitions and report progress
         * through isStarted and isFinished.
         */
        public abstract void start();

        public abstract void pause();

        public abstract void resume();

        public abstract void stop();

        public abstract boolean isStarted();

        public abstract boolean isFinished();
    }

    /**
     * 录音组件支持的回调类型
     */
    interface RecordCallback {

        /**
         * The new state arrives as a plain int, not an enum, so implementations have to switch on
         * the numeric value.
         */
        void onStateChanged(int code);
    }

    /**
     * 录音组件生命周期回调
     */
    interface LifecycleListener {

        /**
         * None of the four methods has a default body, so every implementation must override all
         * of them.
         */
        void onStart();

        void onPause();

        void onStop();

        void onDestroy();
    }

    /**
     * 录音模块使用的常量
     */
    interface RecordCodes {

        /**
         * Grouped string and int constants in which many names share one value; for example
         * VALUE_1_FIRST through VALUE_1_THIRTEENTH are all "1", so code reading a value back
         * cannot tell which constant produced it.
         */
        interface Values {

            String VALUE_5_FIRST = "5", VALUE_6_FIRST = "6", VALUE_1_FIRST = "1";

            int ORDER_1 = 1, ORDER_2 = 2, ORDER_3 = 3, ORDER_4 = 4;

            /**
             * Each INDEX_ constant equals its suffix, so INDEX_3 is simply 3.
             */
            int INDEX_0 = 0, INDEX_1 = 1, INDEX_2 = 2, INDEX_3 = 3, INDEX_4 = 4, INDEX_5 = 5, INDEX_6 = 6, INDEX_7 = 7;

            int MINUS_ONE = -1, ONE = 1;

            String
            VALUE_0_FIRST = "0",
            VALUE_6_SECOND = "6",
            VALUE_2_FIRST = "2",
            VALUE_1_SECOND = "1",
            VALUE_0_SECOND = "0",
            VALUE_10 = "10",
            VALUE_8 = "8",
            VALUE_2_SECOND = "2",
            VALUE_1_THIRD = "1",
            VALUE_3_FIRST = "3",
            VALUE_1_FOURTH = "1",
            VALUE_1_FIFTH = "1",
            VALUE_1_SIXTH = "1",
            VALUE_3_SECOND = "3",
            VALUE_5_SECOND = "5",
            VALUE_1_SEVENTH = "1",
            VALUE_0_THIRD = "0",
            VALUE_1_EIGHTH = "1",
            VALUE_0_FOURTH = "0",
            VALUE_2_THIRD = "2",
            VALUE_1_NINTH = "1",
            VALUE_1_TENTH = "1",
            VALUE_2_FOURTH = "2",
            VALUE_3_THIRD = "3",
            VALUE_0_FIFTH = "0",
            VALUE_3_FOURTH = "3",
            VALUE_4_FIRST = "4",
            VALUE_2_FIFTH = "2",
            VALUE_6_THIRD = "6",
            VALUE_2_SIXTH = "2",
            VALUE_4_SECOND = "4",
            VALUE_4_THIRD = "4",
            VALUE_1_ELEVENTH = "1",
            VALUE_11 = "11",
            VALUE_7_FIRST = "7",
            VALUE_2_SEVENTH = "2",
            VALUE_2_EIGHTH = "2",
            VALUE_7_SECOND = "7",
            VALUE_4_FOURTH = "4",
            VALUE_0_SIXTH = "0",
            VALUE_5_THIRD = "5",
            VALUE_3_FIFTH = "3",
            VALUE_3_SIXTH = "3",
            VALUE_1_TWELFTH = "1",
            VALUE_1_THIRTEENTH = "1",
            VALUE_4_FIFTH = "4",
            VALUE_0_SEVENTH = "0",
            VALUE_9 = "9";
        }

        /**
         * CODE_1 through CODE_20 equal their suffixes, 1 to 20 with no gaps; as interface fields
         * they are implicitly public static final.
         */
        int CODE_1 = 1,
            CODE_2 = 2,
            CODE_3 = 3,
            CODE_4 = 4,
            CODE_5 = 5,
            CODE_6 = 6,
            CODE_7 = 7,
            CODE_8 = 8,
            CODE_9 = 9,
            CODE_10 = 10,
            CODE_11 = 11,
            CODE_12 = 12,
            CODE_13 = 13,
            CODE_14 = 14,
            CODE_15 = 15,
            CODE_16 = 16,
            CODE_17 = 17,
            CODE_18 = 18,
            CODE_19 = 19,
            CODE_20 = 20;
    }

    /**
     * UGC录音配置
     */
    class AudioRecordConfig {

        /**
         * 毫秒单位，1秒长
         */
        public static final int MILLIS_PER_SECOND = 1000;
        /**
         * 默认的重试次数, 总共重试5次
         */
        public final static int DEFAULT_RETRY_COUNT = 5;
        /**
         * 延长录音时间默认时长(10分钟), 单位为秒
         */
        public final static int DEFAULT_PROLONGED_TIME = 600;
        /**
         * 默认授权麦克风最长等待时间为3分钟, 单位为秒
         */
        public final static int DEFAULT_GRANT_TIMEOUT = 180;

        /**
         * 默认文件录音分段时长
         */
        private final static int DEFAULT_SEGMENT_LEN = 5;
        /**
         * 默认文件最大存储天数
         */
        private final static int DEFAULT_EXPIRED_DAY = 14;

        /**
         * 行程中录音录音分割长度阈值
         */
        private final static int DEFAULT_GUARD_TRAVEL_SPLIT = 30;
        /**
         * 延长录音时间最大时长(30分钟), 单位为秒
         */
        public final static int MAX_PROLONGED_TIME = 1800;
        /**
         * Upload地址
         */
        @SerializedName("upload_url")
        private String mUploadUrl;

        /**
         * 失败重传次数
         */
        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        /**
         * 文件最大存储时间
         */
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        /**
         * 录音分段时长
         */
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        /**
         * 行程中录音分割阈值
         */
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        /**
         * 敏感词语音上传地址
         */
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * 授权麦克风无响应时=>没有授权超时, 单位为秒
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /**
         * 接口参数: 延长录音时长, 单位为秒
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        /**
         * Second prolonged duration in seconds, read from prolonged_duration2; createDefault does
         * not set it, so a default config reports 0 from getProlongedRecordTime2Ms.
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Nested object read from microphone_block; it stays null in a default config and whenever
         * the JSON omits that key.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * 从json解析配置项
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // Parsing is refused on the main thread: when the current Looper is the main Looper an
            // IllegalStateException is thrown, so call this from a worker thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, " +
                                                        "shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty treats null and "" alike, so both end in a NullPointerException
            // before Gson is reached.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config;
            try {
                // Gson fills only keys present in the JSON; a missing key leaves the field at 0 or
                // null, not at a DEFAULT_ value, e.g. JSON without max_retry gives
                // getMaxUploadRetry() == 0, not 5.
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                // The parse error is logged and then rethrown unchanged, so callers still receive
                // the JsonParseException.
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                throw e;
            }
            return config;
        }

        /**
         * 默认录音配置
         */
        public static AudioRecordConfig createDefault() {
            // Sets six numeric defaults: segment length 5, expiry 14 days, travel split 30,
            // retries 5, grant timeout 180 s and prolonged time 600 s; mProlongedRecordTime2 stays
            // 0 and mMicrophoneBlock stays null.
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
            config.setMaxUploadRetry(DEFAULT_RETRY_COUNT);
            config.setGrantPermisTimeout(DEFAULT_GRANT_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_TIME);
            // Both upload URLs are set to null, so a default config carries no upload address.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            this.mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Stored in seconds and multiplied by 1000 on read, e.g. the default 180 gives 180000 ms;
         * because this is int arithmetic the result is correct only up to 2147483 seconds.
         */
        public int getGrantPermisTimeoutMs() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * 获取延长录音时长(毫秒单位)
         */
        public int getProlongedRecordTimeMs() {
            // With the default 600 s this returns 600000 ms; the matching setter takes seconds,
            // not milliseconds.
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Same seconds-to-milliseconds conversion for prolonged_duration2, e.g. 1800 gives
         * 1800000.
         */
        public int getProlongedRecordTime2Ms() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime) {
            mProlongedRecordTime2 = prolongedRecordTime;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * 麦克风屏蔽配置
         */
        public static class MicrophoneBlock implements Serializable {
            /**
             * The four fields map to the text, tts, time_arr and flag keys inside the
             * microphone_block JSON object.
             */
            @SerializedName("text")
            private String mText;
            @SerializedName("tts")
            private String mTts;
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            /**
             * Returns the stored array itself, not a copy, so changes the caller makes to it are
             * seen through this object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            /**
             * Keeps the passed array reference, so later edits to that array change this block.
             */
            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the elements, or "null" when the array is null.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * 事件上报接口
     */
    interface EventReporter {

        /**
         * 上报无参数事件
         */
        void report(int code);

        /**
         * 上报指定键值的事件
         */
        void report(int code, String key, String value);

        /**
         * 只上报指定的一个属性
         */
        void report(int code, String key);

        /**
         * 上报指定属性数量的事件
         */
        void report(int code, String key, String value, String index);
    }

    /**
     * Adds no methods; an implementation handles the same four callbacks and can be passed
     * wherever a LifecycleListener is expected.
     */
    interface FullLifecycleListener extends LifecycleListener {}

    interface ActivityHook {

        /**
         * Gravity, offsets and activeRegion are final while mode is not; instances come only from
         * Builder because the constructor is private.
         */
        final class RecordLocation {

            /**
             * SOURCE retention makes the compiler discard this annotation, so it cannot be seen
             * through reflection at runtime.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface SourceOnlyMarker {}
            /**
             * Both modes are negative; a Builder that never calls setOffset leaves mode at 0,
             * which matches neither MODE_AUTO nor MODE_FIXED.
             */
            public static final int MODE_AUTO = -1;

            public static final int MODE_FIXED = -2;

            private final int               gravity           ;
            private final int               offsetX           ;
            private final int               offsetY           ;
            private       int               mode              ;
            private final Rect              activeRegion      ;

            public int getGravity() {
                return gravity;
            }

            public int getOffsetX() {
                return offsetX;
            }

            public int getOffsetY() {
                return offsetY;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the Rect itself; for locations built with setFullScreen it is the same
             * shared instance.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            public static class Builder {

                /**
                 * Computed once when Builder is first loaded, from the system display width and
                 * height at that moment, e.g. a 1080x2340 display gives Rect(0, 0, 1080, 2340).
                 */
                private static final Rect FULL_SCREEN_RECT;

                static {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    FULL_SCREEN_RECT = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * Default gravity is END | BOTTOM; Gravity.END is relative and resolves against
                 * the layout direction, unlike RIGHT.
                 */
                private int  gravity      = Gravity.END | Gravity.BOTTOM;
                private int  offsetX      ;
                private int  offsetY      ;
                private int  mode         ;
                private Rect activeRegion ;

                /**
                 * Marked deprecated; when it is not called, the END | BOTTOM default applies.
                 */
                @Deprecated
                public Builder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * The two-argument form sets mode to MODE_AUTO.
                 */
                public Builder setOffset(int x, int y) {
                    return setOffset(x, y, MODE_AUTO);
                }

                public Builder setOffset(int x, int y, int mode) {
                    this.offsetX = x;
                    this.offsetY = y;
                    this.mode = mode;
                    return this;
                }

                public Builder setActiveRegion(Rect region) {
                    this.activeRegion = region;
                    return this;
                }

                /**
                 * Reuses the single FULL_SCREEN_RECT, so changing the active region of one
                 * full-screen location changes it for all of them.
                 */
                public Builder setFullScreen() {
                    return setActiveRegion(FULL_SCREEN_RECT);
                }

                public RecordLocation build() {
                    // The assert runs only when assertions are enabled; otherwise a Builder that
                    // never called setActiveRegion or setFullScreen builds a location whose
                    // activeRegion is null.
                    assert null != activeRegion;
                    return new RecordLocation(gravity, offsetX, offsetY, mode, activeRegion);
                }
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + offsetX +
                        ", mY=" + offsetY +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            private RecordLocation(int gravity, int offsetX, int offsetY, int mode, Rect activeRegion) {
                this.gravity      = gravity;
                this.offsetX      = offsetX;
                this.offsetY      = offsetY;
                this.mode         = mode;
                this.activeRegion = activeRegion;
            }
        }

        /**
         * Takes no location; the overload below adds a RecordLocation, and detach takes the
         * Activity that was attached.
         */
        void attach(Activity activity);

        void attach(Activity activity, RecordLocation location);

        void detach(Activity activity);
    }
}
