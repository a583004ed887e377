/*
 * Checks that a named regex group can be read by name from the match's groups; "(?<num>\\d+)" on
 * "ab12" gives "12".
 */
package regex

import org.junit.Assert.assertEquals
import org.junit.Test

class GroupAccessTest {

    @Test
    fun readsANamedGroup() {
        val groups = Regex("(?<num>\\d+)").find("ab12")!!.groups
        assertEquals("12", groups.get("num")!!.value)
    }
}
