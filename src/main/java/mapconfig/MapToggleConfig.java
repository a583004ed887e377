/*
 * Decides which map SDK vendor and navigation settings the app uses, from its own package name and
 * Apollo toggles. resolveMapVendor checks the package against a fixed chain of names, some
 * branches consulting a toggle, and otherwise falls back to the caller's vendor or MapVendor.DIDI.
 * The other methods read a single toggle or return a fixed value. All fields are static constants,
 * and each call repeats its toggle lookups.
 */
package mapconfig;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import calsatia.PackageUtil;

/**
 * 代码定制开关
 */
public class MapToggleConfig {

    /**
     * 应用包名
     */
    public static final String PACKAGE_NAME_PSGER = "com.sdu.didi.psnger";
    /**
     * Each package name below is compared by equals in resolveMapVendor.
     */
    public static final String PACKAGE_NAME_DRIVER = "com.sdu.didi.gsui";
    public static final String PACKAGE_NAME_DRAG_DRIVER = "com.didichuxing.provider";
    public static final String PACKAGE_NAME_99_PASSENGER = "com.app99.pax";
    public static final String PACKAGE_NAME_99_DRIVER = "com.app99.driver";
    public static final String PACKAGE_NAME_DRAG_GSUI_TW = "com.sdu.didi.gsui.tw";
    public static final String PACKAGE_NAME_DRAG_GSUI_JP = "com.sdu.didi.gsui.jp";
    public static final String PACKAGE_NAME_DRAG_GSUI_HK = "com.sdu.didi.gsui.hk";
    public static final String PACKAGE_NAME_MAPROUTER_DEMO = "com.didichuxing.map.maprouter.demo";
    public static final String PACKAGE_NAME_MAPROUTER_DEMO_TW = "com.didichuxing.map.maprouter.demo.tw";
    public static final String PACKAGE_NAME_MAPROUTER_DEMO_JP = "com.didichuxing.map.maprouter.demo.jp";
    public static final String PACKAGE_NAME_MAPROUTER_DEMO_HK = "com.didichuxing.map.maprouter.demo.hk";
    public static final String PACKAGE_NAME_MAPROUTER_DEMO_GLOBAL = "com.didichuxing.map.maprouter.demo.global";
    public static final String PACKAGE_NAME_DRAG_GLOBAL = "com.didiglobal.driver";
    public static final String PACKAGE_NAME_DRAG_GLOBAL_AU = "com.didiglobal.driver.au";
    public static final String PACKAGE_NAME_SHARETRACK = "com.didi.sharetrack";
    public static final String GLOBAL_PACKAGE_KEYWORD = "didiglobal";

    /**
     * 地图厂商名
     */
    public static final String MAP_VENDOR_TENCENT = "tencent";
    public static final String MAP_VENDOR_OWN = "didi";

    /**
     * ApolloKey 切换地图厂商的开关
     */
    public static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    public static final String PSGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    public static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    public static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";

    /**
     * ApolloKey 使用自有导航
     */
    public static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    public static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    /**
     * Parameter name read from the HWI_NAVI_FEATURE_TOGGLE experiment by getNaviFeature.
     */
    public static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    /**
     * 地图切换参数名
     */
    public static final String MAP_TYPE_KEY = "map_type"; //地图类型

    /**
     * 地图功能开关，固定开启
     *
     * @return true
     */
    public static boolean isMapFeatureSupported() {
        return true;
    }

    /**
     * 根据应用包名和Apollo开关, 计算实际使用的地图类型
     *
     * @return 使用 tencent or didi or google 地图 sdk
     */
    public static MapVendor resolveMapVendor(MapVendor rawMapVendor, Context context) {
        // Stays "" when context or its application context is null, so no package branch matches,
        // the GLOBAL_PACKAGE_KEYWORD substring test included, and the fallback at the end decides.
        String packageName = "";
        if(context != null) {
        	if(context.getApplicationContext() != null) {
        		packageName = PackageUtil.getPackageName(context.getApplicationContext());
        	}
        }
        // For PACKAGE_NAME_PSGER only MapVendor.GOOGLE passes through; DMAP_ONLY, null and any
        // other input all become MapVendor.DIDI.
        if (packageName.equals(PACKAGE_NAME_PSGER)) {
            if (rawMapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }else if (rawMapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }

        } else if (packageName.equals(PACKAGE_NAME_DRIVER)) {
            // When NEW_MAP_TYPE_TOGGLE allows, the result is MapVendor.TENCENT, otherwise
            // MapVendor.DIDI; rawMapVendor is ignored.
            boolean dmapEnabled = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow();
            if (dmapEnabled) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if(PACKAGE_NAME_DRAG_DRIVER.equals(packageName)) {
            IToggle toggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            // With the toggle off this branch returns nothing and control drops to the fallback
            // below, so rawMapVendor, or DIDI when it is null, is used.
            if (toggle.allow()) {
                return MapVendor.DIDI;
            }
        }
		else if (PACKAGE_NAME_99_PASSENGER.equals(packageName)) {
			// From here on each branch returns a fixed vendor, with no toggle or rawMapVendor
			// involved.
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_99_DRIVER.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_DRAG_GSUI_TW.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO.equals(packageName)) {
			return MapVendor.DIDI;
		}
		else if (PACKAGE_NAME_DRAG_GSUI_JP.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_DRAG_GSUI_HK.equals(packageName)) {
			return MapVendor.DIDI;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO.equals(packageName)) {
			return MapVendor.DIDI;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO_TW.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO_JP.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO_HK.equals(packageName)) {
			return MapVendor.DIDI;
		}
		else if (PACKAGE_NAME_DRAG_GLOBAL.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_MAPROUTER_DEMO_GLOBAL.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_DRAG_GLOBAL_AU.equals(packageName)) {
			return MapVendor.GOOGLE;
		}
		else if (packageName.contains(GLOBAL_PACKAGE_KEYWORD)) {
			return MapVendor.GOOGLE;
		}
		else if (PACKAGE_NAME_SHARETRACK.equals(packageName)) {
			return MapVendor.DIDI;
		}

        // Reached for unlisted packages, an empty package name, or PACKAGE_NAME_DRAG_DRIVER with
        // its toggle off; replacing a null rawMapVendor means the method never returns null.
        if (rawMapVendor == null) {
            rawMapVendor = MapVendor.DIDI;
        }
        return rawMapVendor;
    }

    /**
     * 地图类型切换
     *
     * @return true/false
     */
    public static boolean isMapTypeEnabled() {
        // Reads MAP_TYPE_TOGGLE on each call, with nothing cached here.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    public static String getNaviFeature() {
        String feature = "";
        IToggle apoloo = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (apoloo.allow()) {
            // Returns "" when the toggle does not allow; otherwise the experiment's
            // NAVI_FEATURE_KEY parameter, with "" as the default passed to getParam.
            feature = apoloo.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return feature;
    }


    /**
     * 是否在乘客端启用了Google tile资源图层
     *
     * @return true/false
     */
    public static boolean isGoogleTileEnabled(Context context) {
        String packageName = "";
        if(context == null) {
        	return false;
        }
        if(context.getApplicationContext() != null) {
    		packageName = PackageUtil.getPackageName(context.getApplicationContext());
    	}
        // Only PACKAGE_NAME_PSGER consults HAWAII_GOOGLE_TILE_TOGGLE; every other package, and a
        // null application context that leaves the name "", gives false.
        if (packageName.equals(PACKAGE_NAME_PSGER)) {
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }

}
