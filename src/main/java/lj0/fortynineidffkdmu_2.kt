package lj0

/** A scheduled task; [b] is its context, whose fortyninejaosiqcbh() gives the task mode (1 = blocking). */
abstract class fortynineidffkdmu_2(@JvmField val b: Context) {
    interface Context {
        fun fortyninejaosiqcbh(): Int
    }
}
