package startup

/**
 * Marks the objects that start their work when the application builds them.
 */
interface StartupTask {
    /** Starts the task's work; a task that starts when it is built has nothing more to do. */
    fun start() = Unit
}
