/*
 * Holds one traffic light's countdown record: its link pair, distance, position, version and a
 * list of phase windows, each giving cycle, colour durations and offset. Integer constant groups
 * name data field indexes, colours and countdown states, and an enum lists why a countdown was
 * hidden. Lookups walk the phase list to find the window covering a time value, and equality uses
 * only type, phases and version.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

/**
 * 交通灯Data类
 */
public class TrafficLightCountdownData {
    public static final String ROUTE_LIGHT_TAG = "RouteTrafficLight";

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataField {
    }

    /**
     * 数据字段的下标
     */
    public static class DataFieldIndex {
        /**
         * Positions of each field in the record's raw data; the special flag sits at 14 rather
         * than following shrink at 9.
         */
        public static final int INDEX_TYPE = 0;
        public static final int INDEX_PHASES = 1;
        public static final int INDEX_VERSION = 2;
        public static final int INDEX_IN_LINK = 3;
        public static final int INDEX_OUT_LINK = 4;
        public static final int INDEX_DISTANCE = 5;
        public static final int INDEX_POSITION = 6;
        public static final int INDEX_LIGHT_COUNT = 7;
        public static final int INDEX_SHRINK = 8;
        public static final int INDEX_SPECIAL = 14;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Index {
        }
    }

    /**
     * 颜色
     */
    public static class LightColor {
        public static final int COLOR_RED = 0;
        public static final int COLOR_GREEN = 1;
        public static final int COLOR_YELLOW = 2;
        public static final int COLOR_UNKNOWN = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Color {
        }
    }

    public static class LightStateType {
        /**
         * Countdown lifecycle values; BaseTrafficLightCountdown treats only COUNTING and PAUSED as
         * active, and a countdown starts at IDLE.
         */
        public static final int STATE_IDLE = 0;
        public static final int STATE_COUNTING = 1;
        public static final int STATE_PAUSED = 2;
        public static final int STATE_END = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface State{}
    }

    /**
     * 隐藏倒计时的原因
     */
    public enum LightHideReasonEnum {
        TrafficLightHideReason_None,
        TrafficLightHideReason_Pass,
        TrafficLightHideReason_Offline,
        TrafficLightHideReason_SwitchRoute,
        TrafficLightHideReason_ExitFullScreenGuide,
        TrafficLightHideReason_EventIdle,
        TrafficLightHideReason_PhaseUpdate
    }

    /**
     * 计时时状态
     */
    public static final int STATE_UNKNOWN = 0;
    /**
     * These colour-phase codes start at 1 with UNKNOWN at 0, so they do not line up with the
     * LightColor values, where red is 0.
     */
    public static final int STATE_RED = 1;
    public static final int STATE_GREEN = 2;
    public static final int STATE_YELLOW = 3;
    public static final int STATE_FLASHING = 4;

    public int type;
    public LatLng position; // 灯的位置

    public int distance; // 距离

    public List<TrafficLightPhase> phases; // 灯的周期信息
    public String version;

    public long inLinkId;
    public long outLinkId;
    public int lightCount; // 灯的个数
    public int shrinkFlag; // 收缩标志
    public int specialFlag; // 特殊标志

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;
        // Distance, position, link ids, light count and flags are ignored, so the same light
        // reported at two distances compares equal; hashCode below uses the same three fields to
        // stay consistent with this.
        return type == that.type && Objects.equals(phases, that.phases) && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, phases, version);
    }

    public String getLinkKey() {
        // Joins the two link ids with an underscore, e.g. in 12 and out 34 give "12_34".
        return inLinkId + "_" + outLinkId;
    }

    /**
     * Returns the first phase in list order whose window covers the value, or null if none does;
     * phases must be non-null. E.g. startHour 7 and endHour 9 cover 420 through 539.
     */
    public TrafficLightPhase getPhaseAt(int seconds) {
        for (TrafficLightCountdownData.TrafficLightPhase p : phases) {
            if (p.containsMinute(seconds)) {
                return p;
            }
        }
        return null;
    }

    public boolean isVersionOne() {
        // Calling equals on the literal makes a null version return false.
        return "1.0".equals(version);
    }

    @Override
    public String toString() {
        // Position and lightCount are left out of the text.
        return "TrafficLightCountdownData{" +
                "T=" + type +
                ", PH=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                ", iLink=" + inLinkId +
                ", oLink=" + outLinkId +
                ", Shrink=" + shrinkFlag +
                ", special=" + specialFlag +
                '}';
    }

    /**
     * 灯的周期数据结构
     */
    public static class TrafficLightPhase {
        /**
         * 周期起始时间
         */
        public int startHour;
        /**
         * 周期结束时间
         */
        public int endHour;
        /**
         * 一个周期的总时长
         */
        public int cycle;
        /**
         * 绿灯时长
         */
        public int greenTime;
        /**
         * 红灯时长
         */
        public int redTime;
        /**
         * 黄灯时长
         */
        public int yellowTime;
        /**
         * 偏差
         */
        public int offset;

        /**
         * 第几个灯
         */
        public int lightIndex;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TrafficLightPhase that = (TrafficLightPhase) o;
            // lightIndex is left out, so phases that differ only in which light they belong to
            // compare equal.
            return startHour == that.startHour &&
                    endHour == that.endHour &&
                    cycle == that.cycle &&
                    greenTime == that.greenTime &&
                    redTime == that.redTime &&
                    yellowTime == that.yellowTime &&
                    offset == that.offset;
        }

        @Override
        public int hashCode() {
            return Objects.hash(startHour, endHour, cycle, greenTime, redTime, yellowTime, offset);
        }

        @Override
        public String toString() {
            return "TrafficLightsPhase{" +
                    "start=" + startHour +
                    ", end=" + endHour +
                    ", cycle=" + cycle +
                    ", green=" + greenTime +
                    ", red=" + redTime +
                    ", yellow=" + yellowTime +
                    ", offset=" + offset +
                    ", L=" + lightIndex +
                    '}';
        }

        public boolean containsMinute(int seconds) {
            // Half-open window: with startHour 7 and endHour 9, 420 is inside and 540 is not.
            return startHour * 60 <= seconds && seconds < endHour * 60;
        }

        public int getStartSeconds() {
            // Start of the window shifted by offset, e.g. startHour 7 with offset 15 gives 435.
            return startHour * 60 + offset;
        }

        public boolean isOutsideRange(int seconds) {
            // Both ends are inclusive here, unlike containsMinute: at exactly endHour * 60 the
            // value is neither contained nor outside.
            return seconds < startHour * 60 || seconds > endHour * 60;
        }
    }
}
