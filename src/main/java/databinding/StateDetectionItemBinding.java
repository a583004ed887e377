/*
 * Inflates state_detection_item and keeps its title, subtitle and button views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.R;

/** View binding of layout state_detection_item. */
public final class StateDetectionItemBinding {
    private final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView button;

    private StateDetectionItemBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.button = rootView.findViewById(R.id.button);
    }

    public View getRoot() {
        return rootView;
    }

    public static StateDetectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the view by hand means the returned root is always
        // the item itself, even when attaching. The parent's layout parameters are still applied.
        View root = inflater.inflate(R.layout.state_detection_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        return new StateDetectionItemBinding(root);
    }
}
