package app.performance

/** The performance class's log calls (their messages were dropped by the shrinker) write to the app's log. */
internal fun com.google.firebase.logger.Logger.Companion.debug(args: Array<Any?>) = logging.AppLogger.debug(*args)

/** The app's log writes each message at once, so nothing waits to be written. */
internal fun com.google.firebase.logger.Logger.Companion.flush() = Unit
