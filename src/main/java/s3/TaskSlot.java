/*
 * Tracks one MapTask per numbered slot in process-wide static tables: taskIds maps a slot to its
 * task id, and taskMap maps that id to the task. cancelSlot looks up the slot's id and, when one
 * is recorded, cancels that task and removes both entries. Since the tables are static, every
 * TaskSlot instance sees and changes the same entries.
 */
package s3;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class TaskSlot {
    public static int nextTaskId = 1;

    /**
     * Maps a task id to its task; cancel removes the entry.
     */
    public static SparseArray<MapTask> taskMap = new SparseArray<>();
    /**
     * Maps a slot number to the task id recorded for it.
     */
    public static SparseIntArray taskIds = new SparseIntArray();

    /**
     * Slot numbers run from 1 to 24; isCancellable singles out 15, 17 and 18.
     */
    public static final int TASK_KIND_ONE = 1;
    public static final int TASK_KIND_TWO = 2;
    public static final int TASK_KIND_THREE = 3;
    public static final int TASK_KIND_FOUR = 4;
    public static final int TASK_KIND_FIVE = 5;
    public static final int TASK_KIND_SIX = 6;
    public static final int TASK_KIND_SEVEN = 7;
    public static final int TASK_KIND_EIGHT = 8;
    public static final int TASK_KIND_NINE = 9;
    public static final int TASK_KIND_TEN = 10;
    public static final int TASK_KIND_ELEVEN = 11;
    public static final int TASK_KIND_TWELVE = 12;
    public static final int TASK_KIND_THIRTEEN = 13;
    public static final int TASK_KIND_FOURTEEN = 14;
    public static final int TASK_KIND_FIFTEEN = 15;
    public static final int TASK_KIND_SIXTEEN = 16;
    public static final int TASK_KIND_SEVENTEEN = 17;
    public static final int TASK_KIND_EIGHTEEN = 18;
    public static final int TASK_KIND_NINETEEN = 19;
    public static final int TASK_KIND_TWENTY = 20;
    public static final int TASK_KIND_TWENTY_ONE = 21;
    public static final int TASK_KIND_TWENTY_TWO = 22;
    public static final int TASK_KIND_TWENTY_THREE = 23;
    public static final int TASK_KIND_TWENTY_FOUR = 24;

    public final int slotZero = 0;
    public final int slotOne = 1;
    public final int slotTwo = 2;

    /**
     * The slot this instance acts on; cancel and cancelSlot clear the taskIds entry for this slot.
     */
    public int slot = 0;

    public static TaskSlot of(int slot) {
        return new TaskSlot(slot);
    }

    public TaskSlot(int slot) {
        this.slot = slot;
    }

    /**
     * Removes the id from taskMap and this instance's slot from taskIds even when no task was
     * found, whatever id was passed.
     */
    public void cancel(int taskId) {
        MapTask task = taskMap.get(taskId);
        if (task != null) {
            task.cancel(true);
        }
        taskMap.delete(taskId);
        taskIds.delete(slot);
    }

    /**
     * 取消当前槽上记录的任务
     */
    public void cancelSlot() {
        int taskId = taskIds.get(slot);
        // SparseIntArray.get returns 0 for a slot with no entry, so 0 means there is nothing to
        // cancel.
        if (taskId != 0) {
            cancel(taskId);
        }
    }

    /**
     * 任务是否需要标记为可中断
     *
     * @return 槽不是15、17、18时为true
     */
    public final boolean isCancellable() {
        // Example: slot 16 gives true, while slots 15, 17 and 18 give false.
        return slot != TaskSlot.TASK_KIND_SEVENTEEN
                && slot != TaskSlot.TASK_KIND_EIGHTEEN
                && slot != TaskSlot.TASK_KIND_FIFTEEN;
    }
}
