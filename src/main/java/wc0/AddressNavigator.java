/*
 * Starts the POI-selection screen for a result through an implicit intent limited to the calling
 * app's package. The intent carries the select parameters and the theme as extras.
 */
package wc0;

import android.app.Activity;
import android.content.Intent;
import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.poibase.PoiSelectParam;

/** Opens the POI-selection screen for a result. */
public class AddressNavigator {
    public static final String ACTION_SOLME_LIO = "com.sdk.address.action.SOLME_LIO";
    private final DidiAddressTheme theme;

    private AddressNavigator(DidiAddressTheme theme) {
        this.theme = theme;
    }

    public static AddressNavigator create(Activity activity, DidiAddressTheme theme) {
        return new AddressNavigator(theme);
    }

    public void startSolmeLio(Activity activity, PoiSelectParam<?, ?> param, int requestCode, boolean withAnim) throws AddressException {
        Intent intent = new Intent(ACTION_SOLME_LIO).setPackage(activity.getPackageName());
        intent.putExtra("param", param);
        intent.putExtra("theme", theme);
        // Checked before starting, so a missing screen surfaces as AddressException rather than
        // the platform's ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new AddressException("no POI-selection screen");
        }
        activity.startActivityForResult(intent, requestCode);
        if (withAnim) {
            // Must come right after startActivityForResult, because the transition override
            // applies to the activity start just requested.
            activity.overridePendingTransition(theme.enterPageAnim, theme.exitPageAnim);
        }
    }
}
