package loader

/** What a loader screen asks for when it is done: back to the screen before it (app.coroutines.DispatchingCollector kind 4). */
enum class LoaderAction {
    ReturnToPrev
}
