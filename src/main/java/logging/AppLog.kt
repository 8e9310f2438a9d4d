package logging

/** Another name of the app's log ([LoggerHolder]). */
object AppLog {
    @JvmField
    val logger: AppLogger = AppLogger
}
