package app.preload

/** The video preloader as SuspendBlock kind 20 runs it (nothing in the app starts that kind yet). */
interface VideoPreloadViewModel {
    suspend fun preload()
}
