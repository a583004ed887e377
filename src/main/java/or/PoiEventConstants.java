/*
 * Holds the string keys that name what triggered a POI choice on the map, such as a drag, a
 * search, a list click or a change of product, city or language. It also holds the two language
 * codes used with the language change and a cache duration value. The keys are plain public
 * strings.
 */
package or;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Poi地图定点选择事件相关常量
 */

public class PoiEventConstants {

    /**
     * Source-only marker with no members, so any String is accepted where it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKey {
    }

    //地图拖拽
    public static final String DRAG_MAP = "drag_map";

    //搜索历史
    public static final String SUG_POI = "sug_poi";

    //推荐列表点击
    public static final String REC_POI = "rec_poi";

    /**
     * The choice came from a search result.
     */
    public static final String SEARCH_POI = "search_poi";


    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";

    public static final String CLICK_POI = "click_poi";
    //推荐列表点击
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";

    /**
     * Key name used to carry an operation value, not an event source itself.
     */
    public static final String OPERATION_KEY = "operation_key";

    public static final String SUG_LIST_TAIL = "sug_list_tail";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";

    public static final String BACK_TO_LOC = "back_to_loc";

    public static final String CHANGE_PRODUCT = "change_product";

    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";

    public static final String CHANGE_CITY = "change_city";

    public static final String SELECT_FUNCTION = "select_function";

    public static final String FOLLOW_LOCATION = "follow_location";

    public static final String LOC_POI_INVALID = "loc_poi_invalid";

    /**
     * Language change, whose target is given by one of the two codes below.
     */
    public static final String CHANGE_LANG = "change_lang";
    //改变语言-en-US
    public static final String LANG_EN_US = "en-US";
    //改变语言-zh-CN
    public static final String LANG_ZH_CN = "zh-CN";

    /**
     * Used when the source of the event cannot be told.
     */
    public static final String UNKNOWN = "unknown";

    public static final String DEFAULT = "default";



    /**
     * Click on the head of the recommendation tab.
     */
    public static final String REC_TAB_HEAD = "rec_tab_head";

    /**
     * 缓存单位时间
     */
    public static long CACHE_DURATION = 8 * 60;

}
