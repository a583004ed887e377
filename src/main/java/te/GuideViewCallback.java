/*
 * Supplies a guide screen's layout. getLayout must return a layout resource id, as @LayoutRes
 * marks. The callback also reacts to configuration changes and applies server-sent colors.
 */
package te;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideViewCallback {

    @LayoutRes
    int getLayout();

    void onConfigurationChanged(Configuration configuration);

    void applyColors(GuideResponseResult.ViewColor viewColor);

}
