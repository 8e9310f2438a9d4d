package logging

/**
 * The app's log as the remote-config and purchase code name it: [logger], or tag(...) and the
 * record*Event calls, each logging its message at its level ([AppLogger]).
 */
object AppGlobals {
    @JvmField
    val logger: AppLogger = AppLogger

    /** Sets the tag of the next message on this thread. */
    @JvmStatic
    fun tag(tag: String): AppGlobals {
        AppLogger.tag(tag)
        return this
    }

    @JvmStatic
    fun recordLogEvent(message: String?) = AppLogger.logMessage(message)

    @JvmStatic
    fun recordDebugEvent(message: String?) = AppLogger.logDebug(message)

    @JvmStatic
    fun recordInfoEvent(message: String?) = AppLogger.logInfo(message)

    @JvmStatic
    fun recordVerboseEvent(message: String?) = AppLogger.logVerbose(message)
}
