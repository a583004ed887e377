/*
 * Checks that the permission tip texts come from string resources with the app name filled in, and
 * that getResourceString gives "" for an invalid id.
 */
package com.didi.sdk.foundation.permission

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionConstantsTest {
    @Test
    fun tipTextsComeFromResourcesWithTheAppName() {
        assertEquals("Storage permission", HHPermissionConstants.sdcardWindowTitle())
        assertTrue(HHPermissionConstants.sdcardWindowContent().startsWith("Allow Driver storage access"))
        assertEquals("Location service is off", KFPermissionConstants.locToggleCardTitleOff)
        // -1 is not a resource id, and the result is an empty string rather than an exception.
        assertEquals("", (-1).getResourceString())
        assertEquals("Camera permission", R.string.kf_camera_permission_tips_window_title.getResourceString())
    }
}
