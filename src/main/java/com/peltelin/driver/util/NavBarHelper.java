/*
 * Shows a back-navigation bar over screens once the app has been opened through a "rebound" deep
 * link, and opens that link's back URL in the named package when the bar is tapped. parseIntent
 * stores backUrl, backText, packageName and style on the shared singleton and turns navEnabled on.
 * registerLifecycle must run first so that every resumed activity reaches refreshNavBar; fragments
 * call onFragmentVisible themselves. Both paths ask shouldAddNav and shouldRemoveNav, then
 * addNavBar inflates the layout the NavBackCallback gives for the style and attaches it. reset
 * clears the link state so that the next refresh removes the bars.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.Logger;
import com.peltelin.driver.R;

import java.util.HashMap;

public final class NavBarHelper {

    /**
     * Only URIs whose host equals this value are read by parseIntent.
     */
    public static final String reboundHost = "rebound";
    public static final int styleOne = 1;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile NavBarHelper instance = null;
    public NavBackCallback callback;
    /**
     * Set only by parseIntent when both backUrl and backText are non-empty, and cleared only by
     * reset; it decides between adding and removing the bar.
     */
    public boolean navEnabled = false;
    /**
     * Becomes true after the first attach and is never cleared, not even by reset. While it is
     * false, shouldAddNav returns true without looking for a bar, and shouldRemoveNav never
     * removes one.
     */
    public boolean navAdded = false;
    /**
     * -1 means no style, and findNavText then returns null. resolveLayoutId still passes -1 on to
     * the callback.
     */
    public int style = -1;
    public String backText = "";
    public String backUrl = "";
    public String packageName = "";
    public NavClickListener clickListener = new NavClickListener();
    /**
     * Holds simple activity class names and fragment names that get no bar changes; only the key's
     * presence counts, and the Boolean is never read.
     */
    public HashMap<String, Boolean> ignoredActivities = new HashMap<>();

    /**
     * Supplies the layout for a style and the TextView inside it that shows backText; with no
     * callback registered, no bar is ever inflated.
     */
    public interface NavBackCallback {
        TextView findNavText(int style, View navView);

        int getLayoutId(int style);
    }

    public NavBarHelper() {
        ignoredActivities.put("StartActivity", true);
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each building a helper.
     */
    public static NavBarHelper getInstance() {
        if (instance == null) {
            synchronized (NavBarHelper.class) {
                if (instance == null) {
                    instance = new NavBarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null application leaves both the listener and callback unset. Each call registers one more
     * listener, so two calls make every resume refresh twice.
     */
    public void registerLifecycle(android.app.Application application, NavBackCallback navBackCallback) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
                }

                @Override
                public void onActivityStarted(android.app.Activity activity) {
                }

                @Override
                public void onActivityResumed(android.app.Activity activity) {
                    // Goes through getInstance rather than this, so resumes always act on the
                    // shared singleton.
                    NavBarHelper.getInstance().refreshNavBar(activity);
                }

                @Override
                public void onActivityPaused(android.app.Activity activity) {
                }

                @Override
                public void onActivityStopped(android.app.Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(android.app.Activity activity) {
                }
            });
            this.callback = navBackCallback;
        }
    }

    /**
     * Raises an existing bar above siblings added after it in the content view; it does nothing
     * while navEnabled is false.
     */
    public void bringNavToFront(Activity activity) {
        if (activity != null && navEnabled) {
            ViewGroup rootView = activity.findViewById(android.R.id.content);
            if (rootView != null) {
                View navView = rootView.findViewById(R.id.nav_back_layout);
                if (navView != null) {
                    try {
                        navView.bringToFront();
                        rootView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Reads the "rebound" deep link that enables the back-navigation bar.
    public void parseIntent(Intent intent) {
        // A null intent, a missing data URI or another host leaves every field unchanged, so an
        // earlier link stays in force.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }

            String host = uri.getHost();
            if (!TextUtils.isEmpty(host) && host.equals(reboundHost)) {
                backUrl = uri.getQueryParameter("backUrl");
                backText = uri.getQueryParameter("backText");
                packageName = uri.getQueryParameter("packageName");
                String styleStr = uri.getQueryParameter("style");
                // Any other style value, or none, keeps the previous style, which is -1 unless set
                // earlier.
                if ("1".equals(styleStr)) {
                    style = styleOne;
                }

                // Both must be non-empty; with backUrl present but backText missing, the fields
                // still take the parsed values, but this call does not set navEnabled.
                if (!TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(backText)) {
                    navEnabled = true;
                }
            }
        }
    }

    /**
     * Runs on every activity resume against android.R.id.content, the container of the activity's
     * own layout, and either attaches or detaches the bar.
     */
    public void refreshNavBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only the simple class name is matched, so same-named activities in different packages
        // are ignored alike.
        String activityName = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        if (isIgnoredActivity(activityName)) {
            return;
        }
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        if (shouldAddNav(activity, null)) {
            addNavBar(activity, rootView);
        } else if (shouldRemoveNav(activity, null)) {
            removeNavBar(rootView);
        }
    }

    /**
     * Fragment counterpart of refreshNavBar: the fragment's root view is the parent, so it must be
     * a ViewGroup, and the fragment name is checked against the same ignore map as activity names.
     */
    public void onFragmentVisible(String fragmentName, View rootView, Activity activity) {
        if (rootView == null || activity == null) {
            return;
        }
        if (TextUtils.isEmpty(fragmentName)) {
            return;
        }
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        if (isIgnoredActivity(fragmentName)) {
            return;
        }
        ViewGroup fragmentLayout = (ViewGroup) rootView;
        if (shouldAddNav(activity, fragmentLayout)) {
            addNavBar(activity, fragmentLayout);
        } else if (shouldRemoveNav(activity, fragmentLayout)) {
            removeNavBar(fragmentLayout);
        }
    }

    public void onStyleApplied(Activity activity, int style) {
    }

    public final boolean isIgnoredActivity(String activityName) {
        return ignoredActivities.containsKey(activityName);
    }

    /**
     * Returns the integer resource widened to long, or -1 when getResources gives null; an unknown
     * resId makes getInteger throw.
     */
    public final long resolveInteger(Activity activity, int resId) {
        long value = -1;
        android.content.res.Resources res = activity.getResources();
        if (res != null) {
            value = res.getInteger(resId);
        }
        return value;
    }

    /**
     * findViewById searches the whole subtree, so a bar nested below a direct child also counts.
     */
    public final boolean hasNavBar(ViewGroup parent) {
        View navView = parent.findViewById(R.id.nav_back_layout);
        return navView != null;
    }

    /**
     * Removes the view from its own parent, which may be a descendant of parent rather than parent
     * itself; exceptions are only printed.
     */
    public final void removeViewById(ViewGroup parent, int viewId) {
        if (parent == null) {
            return;
        }
        View target = parent.findViewById(viewId);
        if (target != null) {
            try {
                ViewGroup group = (ViewGroup) target.getParent();
                if (group != null) {
                    group.removeView(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pins the bar to the left edge, centred vertically. It is given the nav_back_layout id so
     * that hasNavBar and removeViewById can find it later.
     */
    public final void addNavToRelativeLayout(ViewGroup parent, View navView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        try {
            navView.setId(R.id.nav_back_layout);
            parent.addView(navView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same placement as the RelativeLayout case, expressed through gravity because FrameLayout has
     * no rules.
     */
    public final void addNavToFrameLayout(ViewGroup parent, View navView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        try {
            navView.setId(R.id.nav_back_layout);
            parent.addView(navView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding is refused while disabled. Before the first attach anywhere it is always allowed;
     * after that, only when the given root, or the activity content when root is null, lacks a
     * bar.
     */
    public final boolean shouldAddNav(Activity activity, ViewGroup rootView) {
        if (!navEnabled) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        // Skipping the lookup here gives no duplicate, because addNavBar checks hasNavBar again
        // itself.
        if (!navAdded) {
            return true;
        }
        if (rootView != null) {
            return !hasNavBar(rootView);
        }
        ViewGroup contentRoot = activity.findViewById(android.R.id.content);
        return contentRoot != null && !hasNavBar(contentRoot);
    }

    /**
     * Mirror of shouldAddNav: removal happens only while disabled, after at least one attach, and
     * when the given root or the content view holds a bar.
     */
    public final boolean shouldRemoveNav(Activity activity, ViewGroup rootView) {
        if (navEnabled) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        if (!navAdded) {
            return false;
        }
        if (rootView != null) {
            return hasNavBar(rootView);
        }
        ViewGroup contentRoot = activity.findViewById(android.R.id.content);
        return contentRoot != null && hasNavBar(contentRoot);
    }

    /**
     * Other container types get no bar and leave navAdded unchanged; for example, a LinearLayout
     * fragment root is skipped silently.
     */
    public final void addNavToContent(ViewGroup parent, View navView) {
        if (parent instanceof RelativeLayout) {
            addNavToRelativeLayout(parent, navView);
            navAdded = true;
        } else if (parent instanceof FrameLayout) {
            addNavToFrameLayout(parent, navView);
            navAdded = true;
        }
    }

    /**
     * Returns null with no callback, a null view or style -1; setBackText then leaves the text as
     * inflated.
     */
    public final TextView findNavText(int style, View content) {
        if (content != null && style != -1) {
            NavBackCallback navBackCallback = this.callback;
            if (navBackCallback != null) {
                return navBackCallback.findNavText(style, content);
            }
        }
        return null;
    }

    /**
     * Gives -1 without a callback, which inflateNavLayout treats as no layout.
     */
    public final int resolveLayoutId(int style) {
        NavBackCallback navBackCallback = this.callback;
        return navBackCallback != null ? navBackCallback.getLayoutId(style) : -1;
    }

    public final View inflateNavLayout(int layoutId, Activity activity) {
        if (layoutId != -1 && activity != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            if (layoutInflater == null) {
                return null;
            }
            // Inflated with a null root, so the view has no layout params yet; the addNavTo
            // methods supply them.
            return layoutInflater.inflate(layoutId, null);
        }
        return null;
    }

    /**
     * The early hasNavBar check keeps one bar per container even when shouldAddNav says yes before
     * the first attach. Without a callback, layoutId is -1, no view is made and nothing changes.
     */
    public final void addNavBar(Activity activity, ViewGroup parent) {
        if (hasNavBar(parent)) {
            return;
        }
        int layoutId = resolveLayoutId(style);
        View navView = inflateNavLayout(layoutId, activity);
        if (navView == null) {
            return;
        }
        addNavToContent(parent, navView);
        // Runs after the attach and searches from parent, so the callback's findNavText receives
        // the whole container rather than the bar alone.
        setBackText(parent);
        bindClick(navView);
    }

    public final void removeNavBar(ViewGroup parent) {
        if (hasNavBar(parent)) {
            removeViewById(parent, R.id.nav_back_layout);
        }
    }

    public final void setBackText(View content) {
        TextView backTextView = findNavText(style, content);
        if (backTextView != null) {
            backTextView.setText(backText);
        }
    }

    /**
     * Every bar shares the one listener instance held by the helper.
     */
    public final void bindClick(View navView) {
        navView.setOnClickListener(clickListener);
    }

    /**
     * Needs both backUrl and packageName. The intent is limited to packageName, so if nothing
     * there handles the URI, startActivity throws and the error is only logged.
     */
    public final void openBackUrl(Activity activity) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(backUrl));
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.l().d("NavUtils","dealclick error " + e.getMessage());
        }
    }

    /**
     * Leaves navAdded and the bars already shown; those bars go at the next refresh, because
     * shouldRemoveNav then sees navEnabled false.
     */
    public void reset() {
        navEnabled = false;
        backText = "";
        style = -1;
        backUrl = "";
        packageName = "";
    }

    /**
     * An inner class, so each instance is tied to the helper that created it.
     */
    public class NavClickListener implements View.OnClickListener {
        public NavClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The cast holds because addNavBar inflates the bar with the activity's own
            // LayoutInflater, giving the view that activity as its context.
            openBackUrl((Activity) view.getContext());
        }
    }
}
