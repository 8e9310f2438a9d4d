package app.preload

/** A photo preloader as SuspendBlock kind 3 runs it (nothing in the app starts that kind yet). */
interface PhotoPreloader {
    suspend fun load()
}
