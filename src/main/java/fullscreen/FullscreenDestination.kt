// A nav destination that may draw over the system bars: while it shows and isFullscreen() is true, the bars are
// hidden (ItemContentLambda kind 3, the nav host's screen content).
package fullscreen

interface FullscreenDestination {
    fun isFullscreen(): Boolean
}
