/*
 * Gives the program one shared logger, reached through getInstance, that hands every logging,
 * configuration and flush call to the Logger held in slave. Calls go one way: a caller reaches the
 * Holder singleton, calls a method, and the same method on slave gets the identical arguments,
 * with nothing filtered, formatted or buffered here. The only state is the slave reference, fixed
 * at construction and never reassigned. init is the one entry point that checks anything: it
 * checks the config's context and then forwards it like setConfig.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects
import hybrid.HybridExport

/**
 * Logger facade that forwards every call to [slave].
 */
class AppLogger internal constructor(private val slave: Logger = DefaultTagLogger()) : Logger {

    /**
     * Checks the config and then applies it by calling setConfig, which forwards to slave. Calling
     * setConfig directly skips the context check, so code that needs the context to be present
     * should go through init.
     */
    fun init(config: LogConfig) {
        // Throws NullPointerException with this message when config.context is null, so
        // slave.setConfig is never reached in that case and no configuration is applied.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        setConfig(config)
    }

    companion object {
        @HybridExport
        @JvmStatic
        fun getInstance(): AppLogger {
            // Returns the same instance on every call, because Holder.instance is created once.
            return Holder.instance
        }
    }

    /**
     * Holder is a nested object, so the JVM initialises it, and builds the AppLogger, only on the
     * first access to Holder.instance. Class loading runs that initialisation once even if several
     * threads call getInstance at the same time. That instance always uses the default
     * DefaultTagLogger, since the constructor is internal and no other slave is passed here.
     */
    private object Holder {
        val instance: AppLogger = AppLogger()
    }

    /**
     * Does no validation of its own. Whatever the config holds, including a null context, goes
     * straight to slave.
     */
    override fun setConfig(config: LogConfig) {
        slave.setConfig(config)
    }

    /**
     * This and each override below pass p0, p1 and p2 to the same-named slave method unchanged and
     * in the same order. Null messages, tags or throwables are not checked here, so what happens
     * with null is up to slave.
     */
    override fun assertTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.assertTaggedThrowable(p0, p1, p2)
    }

    override fun debugTagged(p0: String?, p1: String?) {
        slave.debugTagged(p0, p1)
    }

    override fun assertDefault(p0: String?) {
        slave.assertDefault(p0)
    }

    override fun debugDefault(p0: String?) {
        slave.debugDefault(p0)
    }

    override fun debugTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.debugTaggedThrowable(p0, p1, p2)
    }

    override fun traceTagged(p0: String?, p1: String?) {
        slave.traceTagged(p0, p1)
    }

    override fun warnThrowable(p0: String?, p1: Throwable?) {
        slave.warnThrowable(p0, p1)
    }

    override fun debugMessage(p0: String?) {
        slave.debugMessage(p0)
    }

    override fun debugPair(p0: String?, p1: String?) {
        slave.debugPair(p0, p1)
    }

    override fun errorMessage(p0: String?) {
        slave.errorMessage(p0)
    }

    override fun errorPair(p0: String?, p1: String?) {
        slave.errorPair(p0, p1)
    }

    override fun verboseDefault(p0: String?) {
        slave.verboseDefault(p0)
    }

    override fun errorThrowable(p0: String?, p1: Throwable?) {
        slave.errorThrowable(p0, p1)
    }

    override fun eventThrowable(p0: String?, p1: Throwable?) {
        slave.eventThrowable(p0, p1)
    }

    /**
     * Forwards directly, so any output slave holds back is written only when slave's own flush
     * does it. Nothing is buffered in this class.
     */
    override fun flush() {
        slave.flush()
    }

    override fun noticeMessage(p0: String?) {
        slave.noticeMessage(p0)
    }

    override fun errorTagged(p0: String?, p1: String?) {
        slave.errorTagged(p0, p1)
    }

    override fun noticeThrowable(p0: String?, p1: Throwable?) {
        slave.noticeThrowable(p0, p1)
    }

    override fun noticeTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.noticeTaggedThrowable(p0, p1, p2)
    }

    override fun infoMessage(p0: String?) {
        slave.infoMessage(p0)
    }

    override fun tracePair(p0: String?, p1: String?) {
        slave.tracePair(p0, p1)
    }

    override fun traceTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.traceTaggedThrowable(p0, p1, p2)
    }

    override fun infoTagged(p0: String?, p1: String?) {
        slave.infoTagged(p0, p1)
    }

    override fun warnDefault(p0: String?) {
        slave.warnDefault(p0)
    }

    override fun warnUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.warnUntaggedThrowable(p0, p1, p2)
    }

    override fun verboseThrowable(p0: String?, p1: Throwable?) {
        slave.verboseThrowable(p0, p1)
    }

    override fun warnMessage(p0: String?) {
        slave.warnMessage(p0)
    }

    override fun noticeTagged(p0: String?, p1: String?) {
        slave.noticeTagged(p0, p1)
    }

    override fun warnTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.warnTaggedThrowable(p0, p1, p2)
    }

    override fun fatalThrowable(p0: String?, p1: Throwable?) {
        slave.fatalThrowable(p0, p1)
    }

    override fun verboseTagged(p0: String?, p1: String?) {
        slave.verboseTagged(p0, p1)
    }

    override fun wtfThrowable(p0: String?, p1: Throwable?) {
        slave.wtfThrowable(p0, p1)
    }

    override fun eventTagged(p0: String?, p1: String?) {
        slave.eventTagged(p0, p1)
    }

    override fun fatalTagged(p0: String?, p1: String?) {
        slave.fatalTagged(p0, p1)
    }

    override fun verboseTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.verboseTaggedThrowable(p0, p1, p2)
    }

    override fun fatalTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.fatalTaggedThrowable(p0, p1, p2)
    }

    override fun eventDefault(p0: String?) {
        slave.eventDefault(p0)
    }

    override fun traceMessage(p0: String?) {
        slave.traceMessage(p0)
    }

    /**
     * Two-argument form: a string and a throwable, both forwarded as given.
     */
    override fun wtfDefaultThrowable(p0: String?, p1: Throwable?) {
        slave.wtfDefaultThrowable(p0, p1)
    }

    override fun traceDefault(p0: String?) {
        slave.traceDefault(p0)
    }

    override fun wtfUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.wtfUntaggedThrowable(p0, p1, p2)
    }

    override fun assertThrowable(p0: String?, p1: Throwable?) {
        slave.assertThrowable(p0, p1)
    }

    override fun printMessage(p0: String?) {
        slave.printMessage(p0)
    }

    override fun eventMessage(p0: String?) {
        slave.eventMessage(p0)
    }

    override fun infoUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.infoUntaggedThrowable(p0, p1, p2)
    }

    override fun fatalMessage(p0: String?) {
        slave.fatalMessage(p0)
    }

    override fun eventTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.eventTaggedThrowable(p0, p1, p2)
    }

    override fun warnTagged(p0: String?, p1: String?) {
        slave.warnTagged(p0, p1)
    }

    override fun errorTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.errorTaggedThrowable(p0, p1, p2)
    }

    override fun printThrowable(p0: String?, p1: Throwable?) {
        slave.printThrowable(p0, p1)
    }

    override fun printTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.printTaggedThrowable(p0, p1, p2)
    }

    override fun debugUntagged(p0: String?, p1: String?) {
        slave.debugUntagged(p0, p1)
    }

    override fun verboseMessage(p0: String?) {
        slave.verboseMessage(p0)
    }

    override fun fatalDefault(p0: String?) {
        slave.fatalDefault(p0)
    }

    override fun infoPair(p0: String?, p1: String?) {
        slave.infoPair(p0, p1)
    }

    override fun assertMessage(p0: String?) {
        slave.assertMessage(p0)
    }

    override fun errorUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.errorUntaggedThrowable(p0, p1, p2)
    }

    /**
     * Although the name contains Tagged and Throwable, this override takes only two arguments, a
     * string and a throwable, and passes them to the two-argument slave method of the same name. A
     * maintainer adding an overload should match the Logger signature rather than the name.
     */
    override fun verboseTaggedThrowableDefault(p0: String?, p1: Throwable?) {
        slave.verboseTaggedThrowableDefault(p0, p1)
    }

    override fun eventTaggedThrowableDefault(p0: String?, p1: Throwable?) {
        slave.eventTaggedThrowableDefault(p0, p1)
    }

    override fun traceUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.traceUntaggedThrowable(p0, p1, p2)
    }

    override fun warnTaggedThrowableDefault(p0: String?, p1: Throwable?) {
        slave.warnTaggedThrowableDefault(p0, p1)
    }

    override fun infoTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.infoTaggedThrowable(p0, p1, p2)
    }

    override fun noticeDefaultThrowable(p0: String?, p1: Throwable?) {
        slave.noticeDefaultThrowable(p0, p1)
    }

    override fun infoTaggedThrowableDefault(p0: String?, p1: Throwable?) {
        slave.infoTaggedThrowableDefault(p0, p1)
    }

    override fun printTagged(p0: String?, p1: String?) {
        slave.printTagged(p0, p1)
    }

    override fun assertDefaultThrowable(p0: String?, p1: Throwable?) {
        slave.assertDefaultThrowable(p0, p1)
    }

    override fun verboseTaggedPair(p0: String?, p1: String?) {
        slave.verboseTaggedPair(p0, p1)
    }

    override fun warnTaggedPair(p0: String?, p1: String?) {
        slave.warnTaggedPair(p0, p1)
    }

    override fun debugDefaultThrowable(p0: String?, p1: Throwable?) {
        slave.debugDefaultThrowable(p0, p1)
    }

    override fun debugUntaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.debugUntaggedThrowable(p0, p1, p2)
    }

    override fun wtfTaggedThrowable(p0: String?, p1: String?, p2: Throwable?) {
        slave.wtfTaggedThrowable(p0, p1, p2)
    }

    override fun wtfTagged(p0: String?, p1: String?) {
        slave.wtfTagged(p0, p1)
    }

    /**
     * This is the last forwarding method. Any method later added to Logger must also be overridden
     * here to delegate to slave, or AppLogger will no longer compile as a Logger.
     */
    override fun traceThrowable(p0: String?, p1: Throwable?) {
        slave.traceThrowable(p0, p1)
    }
}
