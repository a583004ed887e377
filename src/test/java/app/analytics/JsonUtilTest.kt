/*
 * Checks two edge cases of JsonUtil.fromJson: empty text gives null instead of an error, and
 * truncated JSON lets Gson's JsonSyntaxException reach the caller.
 */
package app.analytics

import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonUtilTest {
    class Item(val name: String?)

    @Test
    fun emptyTextGivesNullAndBrokenJsonThrows() {
        assertNull(JsonUtil.fromJson("", Item::class.java))
        assertThrows(JsonSyntaxException::class.java) { JsonUtil.fromJson("{\"name\": ", Item::class.java) }
    }
}
