/*
 * HostActivity lists what a hosted block can ask of its page: the activity and support fragment
 * manager, a refresh, a loading indicator, a pause hook, and enabling or disabling one container.
 */
package nd0;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import com.sdk.address.commute.container.AddressContainer;

/** The address settings page and the blocks (containers) it hosts. */
public interface AddressContainerContract {
    interface HostActivity {
        Activity getActivity();

        FragmentManager getSupportFragmentManager();

        void refresh();

        void showLoading(boolean cancelable);

        void hideLoading();

        void onPause();

        void setContainerEnabled(AddressContainer container, boolean enabled);
    }
}
