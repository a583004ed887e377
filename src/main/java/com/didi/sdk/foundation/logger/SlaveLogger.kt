/*
 * Sends every log call to logcat through one write method. Each Logger override picks one of
 * eighteen level methods, passing the default tag when the call has no tag argument; each level
 * method then fixes the Android priority used by write. A subclass can override one level method
 * to change every Logger call that lands on it.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * Writes the log lines (to logcat) for each level; as a [Logger] it maps every Logger call onto
 * the *TagWithThrow method of its level, so AppLogger's calls reach it.
 */
open class SlaveLogger : Logger {
    var config: LogConfig? = null
        private set

    override fun setConfig(config: LogConfig) {
        this.config = config
    }

    /**
     * This class keeps no buffer, so flush has nothing to do.
     */
    override fun flush() {}

    /**
     * A null tag falls back to the default tag, and a null msg prints as "null". With a throwable,
     * its stack trace follows the message on a new line.
     */
    private fun write(priority: Int, tag: String?, msg: String?, e: Throwable?) {
        Log.println(priority, tag ?: LoggerDefaults.DEFAULT_LOG_TAG,
            if (e == null) msg.toString() else msg.toString() + "\n" + Log.getStackTraceString(e))
    }

    /**
     * Each level method only picks an Android priority. Several names share one priority, and
     * overriding a method changes only the calls routed to it.
     */
    open fun verboseTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.VERBOSE, tag, msg, e)
    open fun debugTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)
    open fun infoTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)
    open fun warnTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.WARN, tag, msg, e)
    open fun errorTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ERROR, tag, msg, e)
    open fun assertTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)
    /**
     * wtf, fatal, alert, critical and assert all write at ASSERT, the highest logcat priority.
     */
    open fun wtfTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)
    open fun fatalTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)
    /**
     * notice, event, print, config and audit write at INFO, the same as info.
     */
    open fun noticeTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)
    open fun eventTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)
    /**
     * trace writes at VERBOSE, and fine writes at DEBUG.
     */
    open fun traceTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.VERBOSE, tag, msg, e)
    open fun printTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)
    open fun alertTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)
    open fun criticalTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ASSERT, tag, msg, e)
    /**
     * severe writes at ERROR, the same as error.
     */
    open fun severeTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.ERROR, tag, msg, e)
    open fun configTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)
    open fun fineTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.DEBUG, tag, msg, e)
    open fun auditTagWithThrow(tag: String?, msg: String?, e: Throwable?) = write(Log.INFO, tag, msg, e)

    /**
     * When a method takes one string, that string is the message and the tag is the default. When
     * it takes two strings, p0 is the tag and p1 the message. A trailing Throwable is passed
     * through as e.
     */
    override fun assertTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = assertTagWithThrow(p0, p1, p2)
    /**
     * Example: debugTagged("Net", "ok") writes "ok" at DEBUG under the tag Net.
     */
    override fun debugTagged(p0: String?, p1: String?) = debugTagWithThrow(p0, p1, null)
    /**
     * Example: assertDefault("boom") writes "boom" at ASSERT under the default tag.
     */
    override fun assertDefault(p0: String?) = assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun debugDefault(p0: String?) = debugTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun debugTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = debugTagWithThrow(p0, p1, p2)
    override fun traceTagged(p0: String?, p1: String?) = traceTagWithThrow(p0, p1, null)
    /**
     * A lone string with a throwable is the message, and write appends the throwable's stack
     * trace.
     */
    override fun warnThrowable(p0: String?, p1: Throwable?) = warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun debugMessage(p0: String?) = debugTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    /**
     * Pair variants behave like the Tagged ones: p0 is the tag and p1 the message.
     */
    override fun debugPair(p0: String?, p1: String?) = debugTagWithThrow(p0, p1, null)
    override fun errorMessage(p0: String?) = errorTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun errorPair(p0: String?, p1: String?) = errorTagWithThrow(p0, p1, null)
    override fun verboseDefault(p0: String?) = verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun errorThrowable(p0: String?, p1: Throwable?) = errorTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    /**
     * Event calls land at INFO through eventTagWithThrow.
     */
    override fun eventThrowable(p0: String?, p1: Throwable?) = eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun noticeMessage(p0: String?) = noticeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun errorTagged(p0: String?, p1: String?) = errorTagWithThrow(p0, p1, null)
    override fun noticeThrowable(p0: String?, p1: Throwable?) = noticeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun noticeTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = noticeTagWithThrow(p0, p1, p2)
    override fun infoMessage(p0: String?) = infoTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun tracePair(p0: String?, p1: String?) = traceTagWithThrow(p0, p1, null)
    override fun traceTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = traceTagWithThrow(p0, p1, p2)
    override fun infoTagged(p0: String?, p1: String?) = infoTagWithThrow(p0, p1, null)
    override fun warnDefault(p0: String?) = warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    /**
     * Despite the name, the Untagged variants still use p0 as the tag, just like the Tagged ones.
     */
    override fun warnUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = warnTagWithThrow(p0, p1, p2)
    override fun verboseThrowable(p0: String?, p1: Throwable?) = verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun warnMessage(p0: String?) = warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun noticeTagged(p0: String?, p1: String?) = noticeTagWithThrow(p0, p1, null)
    override fun warnTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = warnTagWithThrow(p0, p1, p2)
    /**
     * Fatal calls write at ASSERT, not ERROR.
     */
    override fun fatalThrowable(p0: String?, p1: Throwable?) = fatalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun verboseTagged(p0: String?, p1: String?) = verboseTagWithThrow(p0, p1, null)
    /**
     * wtf is routed through wtfTagWithThrow, so it writes with Log.println at ASSERT and never
     * calls Log.wtf.
     */
    override fun wtfThrowable(p0: String?, p1: Throwable?) = wtfTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun eventTagged(p0: String?, p1: String?) = eventTagWithThrow(p0, p1, null)
    override fun fatalTagged(p0: String?, p1: String?) = fatalTagWithThrow(p0, p1, null)
    override fun verboseTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = verboseTagWithThrow(p0, p1, p2)
    override fun fatalTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = fatalTagWithThrow(p0, p1, p2)
    override fun eventDefault(p0: String?) = eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun traceMessage(p0: String?) = traceTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun wtfDefaultThrowable(p0: String?, p1: Throwable?) = wtfTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun traceDefault(p0: String?) = traceTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun wtfUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = wtfTagWithThrow(p0, p1, p2)
    override fun assertThrowable(p0: String?, p1: Throwable?) = assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    /**
     * Print calls go to INFO.
     */
    override fun printMessage(p0: String?) = printTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun eventMessage(p0: String?) = eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun infoUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = infoTagWithThrow(p0, p1, p2)
    override fun fatalMessage(p0: String?) = fatalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun eventTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = eventTagWithThrow(p0, p1, p2)
    override fun warnTagged(p0: String?, p1: String?) = warnTagWithThrow(p0, p1, null)
    override fun errorTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = errorTagWithThrow(p0, p1, p2)
    override fun printThrowable(p0: String?, p1: Throwable?) = printTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun printTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = printTagWithThrow(p0, p1, p2)
    /**
     * If p0 is null, write falls back to the default tag.
     */
    override fun debugUntagged(p0: String?, p1: String?) = debugTagWithThrow(p0, p1, null)
    override fun verboseMessage(p0: String?) = verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun fatalDefault(p0: String?) = fatalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun infoPair(p0: String?, p1: String?) = infoTagWithThrow(p0, p1, null)
    override fun assertMessage(p0: String?) = assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, null)
    override fun errorUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = errorTagWithThrow(p0, p1, p2)
    /**
     * The TaggedThrowableDefault variants take no tag; despite the name, they use the default tag.
     */
    override fun verboseTaggedThrowableDefault(p0: String?, p1: Throwable?) = verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun eventTaggedThrowableDefault(p0: String?, p1: Throwable?) = eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun traceUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = traceTagWithThrow(p0, p1, p2)
    override fun warnTaggedThrowableDefault(p0: String?, p1: Throwable?) = warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun infoTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = infoTagWithThrow(p0, p1, p2)
    /**
     * Writes at INFO with the default tag, followed by the stack trace of p1 when p1 is not null.
     */
    override fun noticeDefaultThrowable(p0: String?, p1: Throwable?) = noticeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun infoTaggedThrowableDefault(p0: String?, p1: Throwable?) = infoTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun printTagged(p0: String?, p1: String?) = printTagWithThrow(p0, p1, null)
    override fun assertDefaultThrowable(p0: String?, p1: Throwable?) = assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    /**
     * TaggedPair variants match Tagged: p0 is the tag, p1 the message, and no throwable is passed.
     */
    override fun verboseTaggedPair(p0: String?, p1: String?) = verboseTagWithThrow(p0, p1, null)
    override fun warnTaggedPair(p0: String?, p1: String?) = warnTagWithThrow(p0, p1, null)
    override fun debugDefaultThrowable(p0: String?, p1: Throwable?) = debugTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
    override fun debugUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = debugTagWithThrow(p0, p1, p2)
    override fun wtfTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) = wtfTagWithThrow(p0, p1, p2)
    override fun wtfTagged(p0: String?, p1: String?) = wtfTagWithThrow(p0, p1, null)
    /**
     * A null p1 logs only the message, since write adds a stack trace only for a non-null
     * throwable.
     */
    override fun traceThrowable(p0: String?, p1: Throwable?) = traceTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, p0, p1)
}
