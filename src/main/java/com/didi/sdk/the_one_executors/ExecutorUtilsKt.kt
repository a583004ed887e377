/*
 * Wraps Java Callables, Runnables and Kotlin lambdas as CallableTask or RunnableTask, defines
 * shared constants, and provides helpers that replace negative Int or Long values with a default.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import mt.CallableTask
import mt.RunnableTask

const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3

const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TYPE_BACKUP = 3

const val TAG = "TheOneExecutors"

fun <T> Callable<T>.toCall(): CallableTask<T> = CallableTask(this)

fun (() -> Unit).toJob() = RunnableTask(this)

fun Runnable.toJob():RunnableTask = RunnableTask(this)

fun <T> (() -> T).toCall() = CallableTask(this)

// Falls back to default when pre matches the value
fun Int._selectInt(pre: (n: Int) -> Boolean, default: Int) = if (pre(this)) default else this

/**
 * Only negatives are replaced: -3 with default 4 gives 4, while 0 is returned unchanged.
 */
fun Int.safeNumLargeThan0(default: Int) = _selectInt({it < 0}, default)

fun Long._selectLong(pre: (n: Long) -> Boolean, default: Long) = if (pre(this)) default else this

fun Long.safeNumLargeThan0(default: Long) = _selectLong({it < 0L}, default)
