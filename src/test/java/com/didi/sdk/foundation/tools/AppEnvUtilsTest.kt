/*
 * Checks AppEnvUtils.getTopActivity and AppUtil's bring-to-front helpers under shadows.
 * TaskMovingActivityManager records which task ids are moved to the front. TaskSevenActivity gives
 * every activity the same task id, so the moved id can be checked. The first test changes the
 * process list from foreground to a cached importance, to show a move happens only when the app is
 * not in front. The second shows that with no activity the helper only logs.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppEnvUtilsTest {
    /** Records the tasks that are moved to the front. */
    @Implements(ActivityManager::class)
    class TaskMovingActivityManager : ShadowActivityManager() {
        /**
         * Task ids passed to moveTaskToFront, in call order.
         */
        val moved = mutableListOf<Int>()

        @Implementation
        protected fun moveTaskToFront(taskId: Int, flags: Int) {
            moved += taskId
        }
    }

    /** Gives each screen task 7 (Robolectric's own answer is 0). */
    @Implements(Activity::class)
    class TaskSevenActivity : ShadowActivity() {
        @Implementation
        override fun getTaskId() = 7
    }

    @Test
    @Config(shadows = [TaskMovingActivityManager::class, TaskSevenActivity::class])
    fun backgroundAppMovesTheTopScreensTaskToFront() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow is fetched from the real system service, so its moved list is the one the
        // code under test writes to.
        val am = Shadow.extract<TaskMovingActivityManager>(app.getSystemService(Context.ACTIVITY_SERVICE))
        // setup() takes the activity through resume, which makes it the top activity.
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(top, AppEnvUtils.getTopActivity())

        AppUtil.bringAppToFrontIfNeeded()
        // The app counts as in front here, so nothing is moved.
        assertEquals(emptyList<Int>(), am.moved)

        // Lists the app's own process with cached importance, which makes the app count as in the
        // background.
        am.setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        AppUtil.bringAppToFrontIfNeeded()
        // The top activity's task (7, from TaskSevenActivity) is moved to the front once.
        assertEquals(listOf(7), am.moved)
    }

    @Test
    fun bringToFrontWithoutATopScreenOnlyLogs() {
        ShadowLog.clear()
        // No activity exists in this test, so there is no top activity.
        assertNull(AppEnvUtils.getTopActivity())
        AppUtil.bringActivityToFront(RuntimeEnvironment.getApplication())
        assertTrue(ShadowLog.getLogs().any { it.msg == "bringActivityToFront fail" })
    }
}
