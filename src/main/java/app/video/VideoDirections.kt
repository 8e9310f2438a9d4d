package app.video

/** The video preview's directions as SwitchedFunction's kind 28 reads them: its [navigation] channel and the paywall's [purchaseRoute]. */
interface VideoDirections {
    val navigation: Any?
    val purchaseRoute: Any?
}
