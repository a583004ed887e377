/*
 * Checks that MmkvStorage moves an existing SharedPreferences file of the same name into itself on
 * construction, and rekeys raw keys when they are read. It also checks the typed reads and writes,
 * the chained setters, parcelables, removal, and the default returned for an absent parcelable.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun importsSharedPreferencesAndRekeysRawStrings() {
        // commit rather than apply, so the seed value is on disk before the storage is built.
        context.getSharedPreferences("store", Context.MODE_PRIVATE).edit().putString("old", "v").commit()

        val storage = MmkvStorage("store", context, false)

        // Building the storage imports the preferences and leaves the old file empty.
        assertTrue(context.getSharedPreferences("store", Context.MODE_PRIVATE).all.isEmpty())
        assertEquals("v", storage.getString("old", null))
        // Read once, the raw key is stored again under its encoded key and the raw key is gone.
        assertTrue(storage.contains(SharedPreferencesStorage.encodeKey("old")))
        // A fresh instance on the same name still finds the value, so the import and the rekeying
        // persist beyond one object.
        assertEquals("v", MmkvStorage("store", context, false).getString("old", null))
    }

    @Test
    fun writesAndReadsValues() {
        val storage = MmkvStorage("values", context, false)
        storage.putInt("k", 3)
        // setString and setObject return the storage, so calls can be chained.
        storage.setString("s", "text").setObject("o", arrayListOf("a", "b"))
        storage.putParcelable("p", Bundle().apply { putString("x", "y") })

        assertEquals(3, storage.getInt("k", 0))
        assertEquals("text", storage.getString("s", null))
        // A serialisable list comes back equal, not as a string.
        assertEquals(arrayListOf("a", "b"), storage.getObject("o", null))
        assertEquals("y", (storage.getParcelable("p", null) as Bundle).getString("x"))
        storage.remove("s")
        assertNull(storage.getString("s", null))
    }

    @Test
    fun absentParcelableGivesTheDefault() {
        val def = Bundle()
        // assertSame checks that the caller's own default object is returned, not a copy.
        assertSame(def, MmkvStorage("parcel", context, false).getParcelable("none", def))
    }
}
