/*
 * Groups two contracts: a listener for dismissal and position-based selection, and a generic panel
 * adding visibility control and redeclaring getMainView with the SDK MainView type.
 */
package app.nav.panel;

import app.nav.view.PanelView;
import com.didi.nav.sdk.NavSdkContract;

public interface NavPanelContract {
    interface PanelListener {
        void onDismiss();
        void onItemSelected(int position);
    }

    interface NavPanel<T> extends PanelView<T> {
        void setExpanded(boolean expand);
        void show();
        void hide();
        void stop();
        @Override
        NavSdkContract.MainView getMainView();
    }
}
