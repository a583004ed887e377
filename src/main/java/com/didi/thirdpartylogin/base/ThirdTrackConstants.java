/*
 * Event names and parameter keys for tracking, passed as the event name to ThirdTrackUtil or as
 * keys to its put method. The upper entries are event names, the lowercase ones below are
 * parameter keys. COST and COST_2 hold the same string, so putting both into one params map leaves
 * a single entry, and the later put wins.
 */
package com.didi.thirdpartylogin.base;

/**
 * Holds only String constants and no methods.
 */
public class ThirdTrackConstants {
    /**
     * 点击登录按钮
     */
    public static final String PRENUMBER_BT = "pub_passport_prenumber_bt";

    /**
     * 点击登录按钮（标准分析）
     */
    public static
    final String CLICK = "click";
    /**
     * 获取去掩码号码成功
     */
    public static final String PRENUMBER_EL = "passport_prenumber_el";


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取token
     */
    public static final String TOKEN_EL = "passport_akey_token_el";

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取掩码失败
     */
    public static final String WATER = "woater";

    /**
     * 获取token 错误事件相关
     */
    public static final String CHECK_WRONG_SW = "pub_pas_one_click_login_checkwrg_sw";
    /**
     * 获取token 成功时候的事件
     */
    public static final String CHECK_SW = "pub_pas_one_click_login_check_sw";
    /**
     * token 验证通过的事件
     */
    public static final String TOKEN_OK_SW = "pub_pas_one_click_login_token_ok_sw";
    /**
     * token 验证错误的事件
     */
    public static final String TOKEN_WRONG_SW = "pub_pas_one_click_login_token_wrg_sw";

    /**
     * 预取号完成，成功
     */
    public static final String PREFETCH_NUMBER_OK_SW = "pub_one_click_login_prefetch_numberok_sw";

    /**
     * 预取号完成，失败
     */
    public static final String PREFETCH_NUMBER_WRONG_SW = "pub_one_click_login_prefetch_numberwrg_sw";

    /**
     * 耗时
     */
    public static final String COST = "cost";

    /**
     * 耗时
     */
    public static final String COST_2 = "cost";
    /**
     * 错误码
     */
    public static final String ERRNO = "errno";
    /**
     * 页面归因路径
     */
    public static final String PAGEVIEW = "pageview";
    /**
     * 事件名
     */
    public static final String EVENT = "event";
    /**
     * 进入登录页面场景
     */
    public static final String SCENE = "scene";
    /**
     * 获取token耗时
     */
    public static final String ELAPSE = "elapse";
    /**
     * 预取号状态
     */
    public static final String PRE_STATE = "pre_state";
    /**
     * Parameter key; with ThirdTrackUtil.put a null value under this key is dropped, not stored.
     */
    public static final String PREFETCH_NUMBER = "prefetch_number";
    /**
     * A different string from PRE_STATE, so both keys can sit in one params map.
     */
    public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";
    /**
     * 获取token发生地点
     */
    public static final String TOKEN_FROM = "token_from";
    /**
     * 获取手机号页面场景
     */
    public static final String PRENUMBER_SCENE = "prenumber_scene";
    /**
     * 厂商
     */
    public static final String SUPPLIER = "supplier";
}
