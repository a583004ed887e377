/*
 * Holds the string event keys that code reports to analytics, grouped into nested holder classes:
 * general app messages, suggestion features, navigation and traffic reporting. Nothing here has
 * behaviour; callers pass these strings. The constant name is only a Java label, but the value is
 * the key itself, so changing a value changes the key every caller passes.
 */
package app.analytics;

/**
 * 所有统计事件都在这里统一申明，可以统一管理所有的统计事件。
 */
public class AnalyticsEvents {

    /**
     * General app events: exceptions, map theme and scale, brightness, volume, chat broadcast,
     * shutdown, network loss and popup confirm or cancel.
     */
    public static class MessageEvents {
        public static final String EXCEPTION = "exception";//软件发生异常的次数
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String VOLUME_CHANGE = "volume_change";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String SHUTDOWN = "shutdown";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        public static final String IGNORE = "ignore";
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
    }

    /**
     * Keys that mark the start of the suggestion and recommendation functions.
     */
    public static class SuggestEvents {
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public static final String REC_FUNC_START = "rec_func_start";
        public static final String SUG_FUNC_START = "sug_func_start";

    }
    /**
     * navi开头，表示与导航强相关的事件
     */
    public static class NaviEvents{
        public static final String NAVI_FUNC_START = "navi_func_start";//使用导航功能次数
        public static final String ETA_FUNC_START = "eta_func_start";//ETA	使用预估到达时间次数
        public static final String EDA_FUNC_START = "eda_func_start";//eda_func_start	使用电子目的地次数
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";//navi_poi_func_start	使用导航沿途查询次数
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";//navi_route_switch	点击切换路径次数
        public static final String NAVI_VIEW_PART = "navi_view_part";//navi_view_part	选择局部视图的次数
        public static final String NAVI_VIEW_FULL = "navi_view_full";//navi_view_full	选择全览视图的次数
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";//navi_broadcast_change	点击切换播报模式
        /**
         * The key is navi_broadcast_next; the existing comment has only its description.
         */
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";//	查看下一条播报的次数
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";//	road_condition_broadcast	使用查看/播报路况信息次数
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";////使用查看路况时选择不同的路况类型的次数
        /**
         * These three keys split one case by how many cell codes matched the destination: a
         * default work address, exactly one nearby code, or more than one.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";//电子目的地使用时：导航目的地默认为工作地址，并成功匹配到蜂窝码，弹窗提示“导航终点约在XXX”
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";//电子目的地使用时：导航终点投放1条较近的蜂窝码，弹窗提示“上车点约在XXX
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";// 电子目的地使用时：导航终点投放大于1条蜂窝码，弹窗提示“你要找的地点可能是XXX”
        /**
         * These three constants keep lowercase suffixes as they stand, and their values follow the
         * same lowercase form as the other keys.
         */
        public static final String NAVI_END_REPLACE_ignore = "navi_end_replace_ignore";// 蜂窝码弹窗点击“忽略”的次数
        public static final String NAVI_END_REPLACE_cancel = "navi_end_replace_cancel";//蜂窝码弹窗点击“修改”的次数
        public static final String NAVI_END_REPLACE_confirm = "navi_end_replace_confirm";//蜂窝码弹窗点击“确认”的次数
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";//	选择导航模式时的选择记录
        public static final String NAVI_FUNC_STOP = "navi_func_stop";//	此次点火供电使用导航的次数
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";//记录使用导航中遇到电台辐射或信号糟糕的情况下记录信号被纠偏的发生次数
        public static final String CHANGE_ROAD = "change_road";//记录打开导航后使用导航中按下不走此条路弹框中（导航进入到非主路）换道计数
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";//记录点击视角切换按钮的次数 包括切换至全览和局部视图
        /**
         * A separate key from the off and on keys below.
         */
        public static final String NAVI_VOICE_MAX= "navi_voice_max";
        /**
         * Off and on are two distinct keys even though they share one comment, so a toggle reports
         * whichever state was chosen.
         */
        public static final String NAVI_VOICE_OFF= "navi_voice_off";//记录点击静音或取消静音的次数
        public static final String NAVI_VOICE_ON= "navi_voice_on";//记录点击静音或取消静音的次数
        public static final String NAVI_TRAFFIC_OFF= "navi_traffic_off";//记录点击关闭路况与开启路况的次数
        public static final String NAVI_TRAFFIC_ON= "navi_traffic_on";//记录点击关闭路况与开启路况的次数
        public static final String TURN_ON_VOICE_SQUARE= "turn_on_voice_square";//记录导航广播界面开关及开关拉高的次数
        public static final String REFRESH_ROAD = "refresh_road";//记录点击刷新按钮的次数
        /**
         * Position and success are two distinct keys despite the shared comment.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";//上报导航路况点位的埋点
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";//上报导航路况点位的埋点

    }

    /**
     * Only the exit key sits here; the other traffic report keys are in NaviEvents.
     */
    public static class TrafficReportEvents {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";//上报导航路况点位的埋点
    }

}
