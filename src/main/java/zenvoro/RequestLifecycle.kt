package zenvoro

/** A request host (a builder) whose loads the image loader can detach, attach again and clear. */
interface RequestLifecycle
