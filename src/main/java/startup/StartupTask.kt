package startup

/**
 * Marks the objects that start their work when the application builds them.
 */
interface StartupTask
