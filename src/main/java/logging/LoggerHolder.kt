package logging

import timber.log.Timber

/** The app's log: Timber with a tag set before each message. */
object LoggerHolder {
    @JvmField
    val logger: AppLogger = AppLogger

    @JvmStatic
    val instance: AppLogger
        get() = AppLogger

    /** Logs an error message (the image helpers' failed copies). */
    @JvmStatic
    fun error(vararg args: Any?) = AppLogger.error(*args)

    @JvmStatic
    fun warn(vararg args: Any?) = AppLogger.warn(*args)

    /** Logs a caught exception with its stack trace. */
    @JvmStatic
    fun logThrowable(throwable: Throwable) = AppLogger.logException(throwable)

    /** The log under the name app.colorize2's view model calls. */
    @JvmField
    val tree: AppLogger = AppLogger
}

/**
 * Log calls whose messages the shrinker dropped keep only their level; they log the level's name
 * and whatever arguments are left.
 */
object AppLogger {
    /** Sets the tag of the next message on this thread. */
    fun setThreadTag(tag: String): AppLogger {
        Timber.tag(tag)
        return this
    }

    fun tag(tag: String): AppLogger = setThreadTag(tag)

    @JvmStatic
    fun logVerbose(vararg args: Any?) = Timber.v(text("verbose", args))

    @JvmStatic
    fun logDebug(vararg args: Any?) = Timber.d(text("debug", args))

    @JvmStatic
    fun logInfo(vararg args: Any?) = Timber.i(text("info", args))

    @JvmStatic
    fun logWarn(vararg args: Any?) = Timber.w(text("warn", args))

    @JvmStatic
    fun logError(vararg args: Any?) = Timber.e(text("error", args))

    @JvmStatic
    fun logWtf(vararg args: Any?) = Timber.wtf(text("wtf", args))

    @JvmStatic
    fun debug(vararg args: Any?) = logDebug(*args)

    @JvmStatic
    fun e(vararg args: Any?) = logError(*args)

    @JvmStatic
    fun w(vararg args: Any?) = logWarn(*args)

    @JvmStatic
    fun wtf(vararg args: Any?) = logWtf(*args)

    @JvmStatic
    fun info(vararg args: Any?) = logInfo(*args)

    @JvmStatic
    fun warn(vararg args: Any?) = logWarn(*args)

    @JvmStatic
    fun error(vararg args: Any?) = logError(*args)

    @JvmStatic
    fun logMessage(vararg args: Any?) = Timber.i(text("message", args))

    /** Logs the exception being handled (the one given, if any). */
    @JvmStatic
    fun logException(vararg args: Any?) {
        val throwable = args.firstOrNull { it is Throwable } as Throwable?
        if (throwable != null) Timber.e(throwable) else Timber.e(text("exception", args))
    }

    @JvmStatic
    fun logFailure(vararg args: Any?) = logError(*args)

    @JvmStatic
    fun logEvent(vararg args: Any?) = logInfo(*args)

    private fun text(level: String, args: Array<out Any?>): String =
        if (args.isEmpty()) level else args.joinToString(" ")

    /** A debug message (app.colorize2's view model's calls). */
    @JvmStatic
    fun log(vararg args: Any?) = logDebug(*args)
}
