/*
 * Contract for a guide screen that exposes its tag, its controller and lifecycle hooks.
 */
package te;

import com.didi.safety.onesdk.business.GuideController;

public interface GuideView {

    String getTag();

    GuideController getController();

    void onAttach();

    void onDestroy();

    void onPause();

    void onResume();

}
