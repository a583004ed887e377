package app.analytics

import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonUtil2Test {
    class Item(val name: String?)

    @Test
    fun emptyTextGivesNullAndBrokenJsonThrows() {
        assertNull(JsonUtil2.fromJson("", Item::class.java))
        assertThrows(JsonSyntaxException::class.java) { JsonUtil2.fromJson("{\"name\": ", Item::class.java) }
    }
}
