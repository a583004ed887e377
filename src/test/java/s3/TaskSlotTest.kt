/*
 * Checks that cancelling a slot cancels the task its id points to and clears both the id-to-task
 * and slot-to-id entries. It also checks which slot numbers can be cancelled.
 */
package s3

import com.didi.hawaii.task.MapTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskSlotTest {

    @Test
    fun cancelsTheTaskOfASlot() {
        val task = MapTask()
        // Slot 3 points to task id 7, which points to the task, so cancelSlot has to follow both
        // links.
        TaskSlot.taskMap.put(7, task)
        TaskSlot.taskIds.put(3, 7)
        TaskSlot.of(3).cancelSlot()
        assertTrue(task.isCancelled)
        assertNull(TaskSlot.taskMap.get(7))
        // The slot entry reads 0 afterwards.
        assertEquals(0, TaskSlot.taskIds.get(3))

        // Slots 15 and 18 are not cancellable, while 16 is.
        assertFalse(TaskSlot.of(15).isCancellable)
        assertFalse(TaskSlot.of(18).isCancellable)
        assertTrue(TaskSlot.of(16).isCancellable)
    }
}
