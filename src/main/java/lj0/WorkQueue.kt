package lj0

internal const val BUFFER_CAPACITY_BASE = 7
/**
 * The capacity is 1 shl 7 = 128 slots.
 */
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
/**
 * An index AND 127 wraps into 0..127.
 */
internal const val MASK = BUFFER_CAPACITY - 1

// Results of a steal attempt
internal const val TASK_STOLEN = -1L

internal const val NOTHING_TO_STEAL = -2L

internal typealias StealingMode = Int

/**
 * Mode 3 is the bitwise union of modes 1 and 2.
 */
internal const val STEAL_ANY: StealingMode = 3

internal const val STEAL_CPU_ONLY: StealingMode = 2

internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

/**
 * Blocking-only stealing for a task whose mode is 1, CPU-only otherwise.
 */
internal val Task.maskForStealingMode: Int
    get() = if (taskContext.taskMode() == 1) STEAL_BLOCKING_ONLY else STEAL_CPU_ONLY
