package ai.avatars.screen

/**
 * What DispatchingCollector kind 8 casts its target to (written from that line, its only caller): the screen that
 * is opened with [source] once the collected flag is set. Nothing implements it: kind 8's one builder,
 * app/bottombar/ShowDialogLambda.kt, is out.
 */
interface Analytics {
    fun navigate(source: String)
}
