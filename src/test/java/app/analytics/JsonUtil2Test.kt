package app.analytics

import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertNull
import org.junit.Test

class JsonUtil2Test {
    class Item(val name: String?)

    @Test
    fun emptyTextGivesNullAndBrokenJsonThrows() {
        assertNull(JsonUtil2.fromJson("", Item::class.java))
        try {
            JsonUtil2.fromJson("{\"name\": ", Item::class.java)
            throw AssertionError("broken JSON parsed")
        } catch (expected: JsonSyntaxException) {
        }
    }
}
