// The log under its shrunk name: a debug line whose message the shrinker dropped (it logs its level).
package a0

object f_2 {
    @JvmStatic
    fun e0() = logging.AppLogger.logDebug()

    /** An error line whose message the shrinker dropped. */
    @JvmStatic
    fun X() = logging.AppLogger.logError()

    /** An error line whose message the shrinker dropped (SuspendLambdaCase kind 20 logs it after recording a failure). */
    @JvmStatic
    fun m0() = logging.AppLogger.logError()
}
