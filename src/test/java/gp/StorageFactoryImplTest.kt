/*
 * Checks StorageFactoryImpl's default config: storage mode 2, multi-process, and the application
 * as its context. Storages it hands out are MmkvStorage wrappers, and each getStorage call returns
 * a new object. Yet a value written through one is read through another with the same name,
 * including one reached through KvStorage, so the data is shared by name rather than by instance.
 */
package gp

import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageFactoryImplTest {
    @Test
    fun appStartPicksMmkvOnNewerApis() {
        val config = StorageFactoryImpl.createDefaultConfig()
        assertEquals(2, config.storageMode)
        assertTrue(config.multiProcess)
        assertSame(RuntimeEnvironment.getApplication(), config.context)
        // the app's start has already initialised the factory with this default
        assertEquals(2, StorageFactoryImpl.config.storageMode)
        val factory = StorageFactoryImpl()
        val a = factory.getStorage("a")
        assertTrue(a is MmkvStorage)
        // Each call gives a new wrapper, so identity cannot be relied on; only the name links
        // wrappers to the same data.
        assertNotSame(a, factory.getStorage("a"))
        a.putString("k", "v")
        assertEquals("v", factory.createStorage("a", true).getString("k", null))
        // the app's named stores come from this factory
        KvStorage.getInstance().getStorage("a").putLong("t", 42)
        assertEquals(42L, a.getLong("t", 0))
    }
}
