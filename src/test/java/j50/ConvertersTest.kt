/*
 * Verifies the JSON converters in both directions, including what a null value is written as and
 * what reading it back yields.
 */
package j50

import com.didiglobal.lolly.data.IpRecord
import org.junit.Assert.assertEquals
import org.junit.Test

class ConvertersTest {
    @Test
    fun jsonRoundTripsAndNulls() {
        assertEquals("{\"a\":1}", Converters.mapToJson(mapOf("a" to 1)))
        // Numbers come back as Double, so the stored 1 reads as 1.0.
        assertEquals(1.0, Converters.jsonToMap("{\"a\":1}")["a"])
        assertEquals(listOf("x", "y"), Converters.jsonToStringList(Converters.stringListToJson(listOf("x", "y"))))
        val records = listOf(IpRecord("1.2.3.4", 60))
        assertEquals(records, Converters.jsonToIpRecords(Converters.ipRecordsToJson(records)))
        // A null list is written as an empty string rather than as JSON, and a null string reads
        // back as an empty list.
        assertEquals("", Converters.stringListToJson(null))
        assertEquals(emptyList<String>(), Converters.jsonToStringList(null))
        // what a null column was written as reads back empty
        assertEquals(emptyMap<String, Any>(), Converters.jsonToMap(Converters.mapToJson(null)))
        assertEquals(emptyList<IpRecord>(), Converters.jsonToIpRecords(Converters.ipRecordsToJson(null)))
    }
}
