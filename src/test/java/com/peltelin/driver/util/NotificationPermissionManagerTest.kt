/*
 * Checks when NotificationPermissionManager asks for notification permission. The decision uses
 * the time stored under notification_local_time in the permission_storage_control storage.
 * Logged-out users are never asked. A stored time under 30 days old leaves it unchanged. An older
 * time leads to a new request, and the resulting denial stores the current time.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.Passport
import gp.StorageFactoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionManagerTest {
    private val prefs = StorageFactoryImpl().getStorage("permission_storage_control")
    /**
     * One day in milliseconds, used to place the stored time in the past.
     */
    private val day = 86_400_000L

    @After
    fun tearDown() = Passport.getInstance().setLogin(false, null, 0, null)

    @Test
    fun aDenialKeepsThePromptQuietFor30Days() {
        NotificationPermissionManager.requestNotificationPermission()
        assertEquals(0L, prefs.getLong("notification_local_time", 0)) // logged out: not asked

        Passport.getInstance().setLogin(true, "t", 1, "c")
        val tenDaysAgo = System.currentTimeMillis() - 10 * day
        prefs.putLong("notification_local_time", tenDaysAgo)
        NotificationPermissionManager.requestNotificationPermission()
        // Ten days is inside the 30-day quiet period, so the stored time is unchanged.
        assertEquals(tenDaysAgo, prefs.getLong("notification_local_time", 0))

        // 31 days is past the 30-day window, so the request goes ahead.
        prefs.putLong("notification_local_time", System.currentTimeMillis() - 31 * day)
        NotificationPermissionManager.requestNotificationPermission()
        // Asked again: the permission is not granted, so the denial starts a new quiet period.
        assertTrue(System.currentTimeMillis() - prefs.getLong("notification_local_time", 0) < day)
    }
}
