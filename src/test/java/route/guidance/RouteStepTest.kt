/*
 * Checks the toll text RouteStep derives from its toll type, and its equality.
 */
package route.guidance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteStepTest {

    private fun step(seq: Int, vararg hints: RouteHint) = RouteStep().apply {
        sequence = seq
        roadName = "A"
        nextSteps = arrayListOf(*hints)
    }

    @Test
    fun tollTextFollowsTollType() {
        // Types 1 and 2 each map to their own text; any other value, such as 7, gives an empty
        // string.
        val s = RouteStep()
        s.setTollType(1)
        assertEquals("全路段收费", s.tollText)
        s.setTollType(2)
        assertEquals("部分路段收费", s.tollText)
        s.setTollType(7)
        assertEquals("", s.tollText)
    }

    @Test
    fun stepsAreEqualByTheirFieldsAndHints() {
        // The same hint object on both sides compares equal. A separately built hint with the same
        // sequence does not, and neither does a longer hint list or a different sequence.
        val h = RouteHint().apply { sequence = 1000 }
        assertTrue(step(500, h) == step(500, h))
        assertFalse(step(500, h) == step(501, h))
        assertFalse(step(500, h) == step(500, h, h))
        assertFalse(step(500, h) == step(500, RouteHint().apply { sequence = 1000 }))
        assertTrue(step(500, h) == RouteStep().apply { sequence = 500; roadName = "A" })
    }
}
