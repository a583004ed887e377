/*
 * Adapts the TaggedLogger interface onto the SlaveLogger base class by turning each of its 54
 * entry points into a single call on the parent's tag-and-throwable method for the same level.
 * Eighteen levels each get three forms: message only, message with throwable, and tag with
 * message. No state is held, nothing is filtered, and no argument is checked or changed here.
 * Which calls reach output, and how they are formatted, is decided entirely by the parent method
 * that each call ends in.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Sends every [TaggedLogger] call to the [SlaveLogger] method of the same level.
 * Calls without a tag use [LoggerDefaults.DEFAULT_LOG_TAG].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), TaggedLogger {
    /**
     * Message-only form: it adds the default tag and a null throwable, so verbose("x") reaches the
     * parent exactly as verboseTagWithThrow("default", "x", null) would.
     */
    override fun verbose(msg: String?) {
        super.verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    /**
     * The throwable is forwarded as given, including null, so verboseWithThrow(msg, null) ends in
     * the same parent call as verbose(msg).
     */
    override fun verboseWithThrow(msg: String?, e: Throwable?) {
        super.verboseTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * A null tag is passed on as null and is not replaced with the default tag. Only the
     * message-only and WithThrow forms supply that default, so verboseTag(null, "x") and
     * verbose("x") reach the parent with different tags.
     */
    override fun verboseTag(tag: String?, msg: String?) {
        super.verboseTagWithThrow(tag, msg, null)
    }

    /**
     * The debug forms follow the same three-way pattern as verbose, changing only which parent
     * method receives the call.
     */
    override fun debug(msg: String?) {
        super.debugTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun debugWithThrow(msg: String?, e: Throwable?) {
        super.debugTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun debugTag(tag: String?, msg: String?) {
        super.debugTagWithThrow(tag, msg, null)
    }

    override fun info(msg: String?) {
        super.infoTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun infoWithThrow(msg: String?, e: Throwable?) {
        super.infoTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun infoTag(tag: String?, msg: String?) {
        super.infoTagWithThrow(tag, msg, null)
    }

    override fun warn(msg: String?) {
        super.warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun warnWithThrow(msg: String?, e: Throwable?) {
        super.warnTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun warnTag(tag: String?, msg: String?) {
        super.warnTagWithThrow(tag, msg, null)
    }

    override fun error(msg: String?) {
        super.errorTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun errorWithThrow(msg: String?, e: Throwable?) {
        super.errorTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    /**
     * The tag forms have no throwable parameter; a caller needing both a custom tag and a
     * throwable has no entry point for that in this class.
     */
    override fun errorTag(tag: String?, msg: String?) {
        super.errorTagWithThrow(tag, msg, null)
    }

    /**
     * assert is an ordinary member name here and reaches assertTagWithThrow. It is not tied to
     * Kotlin's assert function or to JVM assertion switches, so it runs whether or not assertions
     * are enabled.
     */
    override fun assert(msg: String?) {
        super.assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun assertWithThrow(msg: String?, e: Throwable?) {
        super.assertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun assertTag(tag: String?, msg: String?) {
        super.assertTagWithThrow(tag, msg, null)
    }

    /**
     * wtf has its own parent method and is not redirected to error or assert.
     */
    override fun wtf(msg: String?) {
        super.wtfTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun wtfWithThrow(msg: String?, e: Throwable?) {
        super.wtfTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun wtfTag(tag: String?, msg: String?) {
        super.wtfTagWithThrow(tag, msg, null)
    }

    /**
     * This method only forwards. It neither throws nor stops anything itself, and any stronger
     * handling for this level would have to come from fatalTagWithThrow.
     */
    override fun fatal(msg: String?) {
        super.fatalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun fatalWithThrow(msg: String?, e: Throwable?) {
        super.fatalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun fatalTag(tag: String?, msg: String?) {
        super.fatalTagWithThrow(tag, msg, null)
    }

    override fun notice(msg: String?) {
        super.noticeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun noticeWithThrow(msg: String?, e: Throwable?) {
        super.noticeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun noticeTag(tag: String?, msg: String?) {
        super.noticeTagWithThrow(tag, msg, null)
    }

    override fun event(msg: String?) {
        super.eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun eventWithThrow(msg: String?, e: Throwable?) {
        super.eventTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun eventTag(tag: String?, msg: String?) {
        super.eventTagWithThrow(tag, msg, null)
    }

    override fun trace(msg: String?) {
        super.traceTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun traceWithThrow(msg: String?, e: Throwable?) {
        super.traceTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun traceTag(tag: String?, msg: String?) {
        super.traceTagWithThrow(tag, msg, null)
    }

    /**
     * Inside this class this member shadows Kotlin's top-level print. It writes nothing to
     * standard output itself and only forwards to printTagWithThrow.
     */
    override fun print(msg: String?) {
        super.printTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun printWithThrow(msg: String?, e: Throwable?) {
        super.printTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun printTag(tag: String?, msg: String?) {
        super.printTagWithThrow(tag, msg, null)
    }

    override fun alert(msg: String?) {
        super.alertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun alertWithThrow(msg: String?, e: Throwable?) {
        super.alertTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun alertTag(tag: String?, msg: String?) {
        super.alertTagWithThrow(tag, msg, null)
    }

    override fun critical(msg: String?) {
        super.criticalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun criticalWithThrow(msg: String?, e: Throwable?) {
        super.criticalTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun criticalTag(tag: String?, msg: String?) {
        super.criticalTagWithThrow(tag, msg, null)
    }

    override fun severe(msg: String?) {
        super.severeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun severeWithThrow(msg: String?, e: Throwable?) {
        super.severeTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun severeTag(tag: String?, msg: String?) {
        super.severeTagWithThrow(tag, msg, null)
    }

    override fun config(msg: String?) {
        super.configTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun configWithThrow(msg: String?, e: Throwable?) {
        super.configTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun configTag(tag: String?, msg: String?) {
        super.configTagWithThrow(tag, msg, null)
    }

    override fun fine(msg: String?) {
        super.fineTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun fineWithThrow(msg: String?, e: Throwable?) {
        super.fineTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun fineTag(tag: String?, msg: String?) {
        super.fineTagWithThrow(tag, msg, null)
    }

    /**
     * Each level's three forms must all name that same level's parent method. One mismatched call
     * name would compile and quietly log at the wrong level.
     */
    override fun audit(msg: String?) {
        super.auditTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, null)
    }

    override fun auditWithThrow(msg: String?, e: Throwable?) {
        super.auditTagWithThrow(LoggerDefaults.DEFAULT_LOG_TAG, msg, e)
    }

    override fun auditTag(tag: String?, msg: String?) {
        super.auditTagWithThrow(tag, msg, null)
    }
}
