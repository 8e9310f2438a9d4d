package banners

/** Home's banners of running jobs, newest first; [shownIndex] is the one on screen. */
data class VideoBannerState(val items: List<BannerItem>, val shownIndex: Int) {
    /** The shown banner's index, as the carousel and the toolbar read it. */
    val currentIndex: Int get() = shownIndex
}
