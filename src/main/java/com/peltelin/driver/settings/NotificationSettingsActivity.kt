/*
 * Shows whether notifications are currently allowed and lets the user jump to the settings that
 * change this. actionStart can be called with or without a context, and onStart rereads the
 * permission each time the screen becomes visible. Tapping the title hands off to
 * NotificationUtil.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SettingsPageService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context, which is never an Activity, so
            // the new-task flag below is always added in that case.
            var ctx = context
            if (ctx == null) {
                ctx = ContextProviderService.getInstance().appContext
            }
            val intent = Intent(ctx, NotificationSettingsActivity::class.java)
            // Starting from a non-Activity context needs a new task
            if (ctx !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = BaseRawActivity.Config.Builder().setEnabled(true).build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg),
                TitleBackListener(this))
        val title = findViewById<KfTextView>(R.id.titleView)
        // The title view is the only one given this listener, so onClick does not need to check
        // which view was clicked.
        title.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the status text is updated again when the user comes back
        // from the settings screen.
        refreshView(NotificationUtil.isNotificationEnabled())
    }

    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            this.findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            this.findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            this.findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            this.findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        // The trailing lambda opens a settings page titled with notification_msg through
        // SettingsPageService. NotificationUtil decides when that lambda is called.
        NotificationUtil.openNotificationSettings(this) {
            SettingsPageService.getInstance().openPage(this@NotificationSettingsActivity,
                    getString(R.string.notification_msg))
        }
    }

}
