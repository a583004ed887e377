/*
 * Names the remote API methods the tracker calls, one string constant per operation. They span the
 * journey lifecycle (start, heartbeat, end), phone-distraction requests and exemptions, reports of
 * sudden events, risky driving, collisions and bump alerts, rule and risk uploads, driver info and
 * location-based warning data. Each value is an exact method identifier, so editing one changes
 * which remote operation is invoked.
 */
package app.track.store;

/**
 * Description: the definitions for net api iterfaces.
 */
public interface ApiPaths {
    /**
     * 同步服务器时间
     */
    String API_TIME = "kop.time";

    /**
     * 开始做单
     */
    String API_START_JOURNEY = "pf.dss.startJourney";

    /**
     * 心跳接口
     */
    String API_HEARTBEAT = "pf.dss.heatbeat";

    /**
     * 心跳接口（带加速度计）
     */
    String API_HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";

    /**
     * 手机使用申请接口
     */
    String API_START_DISTRACTION = "pf.dss.startDistraction";

    /**
     * 手机使用结束接口
     */
    String API_END_DISTRACTION = "pf.dss.endDistraction";

    /**
     * 手机使用时豁免上报接口
     */
    String API_DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

    /**
     * 突发事件上报
     */
    String API_REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    /**
     * 危险驾驶事件上报
     */
    String API_REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    /**
     * 不安全驾驶行为上报
     */
    String API_REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";

    /**
     * 碰撞事件上报
     */
    String API_REPORT_COLLISION = "pf.dss.reportCollision";

    /**
     * 收车
     */
    String API_END_JOURNEY = "pf.dss.endJourney";

    /**
     * 获取规则信息
     */
    String API_GET_RULE_INFO = "pf.dss.getRuleInfo";

    /**
     * 上传风险信息
     */
    String API_UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    /**
     * 上报司机信息
     */
    String API_REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    /**
     * 按位置获取警示数据
     */
    String API_GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    /**
     * 碰撞提醒上报
     */
    String API_REPORT_BUMP_ALERT= "dss.xuanwu.b.reportBumpAlert";

    /**
     * Ride-safe call method; this and the next entry use the "lj.dss.d." prefix rather than
     * "pf.dss." or "dss.xuanwu.b.".
     */
    String API_RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    String API_RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
}
