/*
 * Checks that ExecutorConfigStore copies the executor toggle's parameters into shared preferences
 * and reads them back as an ExecutorConfig. An absent toggle, or a preference stored with the
 * wrong type, gives defaultConfig(). Toggles are static, so tearDown clears them after each test.
 */
package executor

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecutorConfigStoreTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Apollo.clearToggles()

    @Test
    fun toggleValuesFlowThroughPrefsAndBack() {
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.readFromSp(ctx))
        // Parameters arrive as strings; "trace" set to "1" is read back as true, and the numeric
        // strings become numbers.
        Apollo.setToggle("the_one_executors_config", true,
            mapOf("ioMaxSize" to "64", "keepAliveTime" to "3000", "trace" to "1", "strategy" to "2"))
        ExecutorConfigStore.saveToSp(ctx)
        assertEquals(ExecutorConfig(-1, 64, 128, 3000L, true, -1, -1, 2), ExecutorConfigStore.readFromSp(ctx))
        Apollo.clearToggles()
        // Saving with no toggle present writes the defaults, overwriting the values stored
        // earlier.
        ExecutorConfigStore.saveToSp(ctx)
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.readFromSp(ctx))
    }

    @Test
    fun wrongTypeInPrefsFallsBackToDefaults() {
        // A string under the integer key makes the whole read fall back to the defaults, not just
        // that one field.
        ctx.getSharedPreferences(ExecutorConfigStore.SP_CONFIG_NAME, Context.MODE_PRIVATE).edit()
            .putString("io_max_size", "x").commit()
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.readFromSp(ctx))
    }
}
