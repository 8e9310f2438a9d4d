package stable

/** What a screen's photo picker is asked for next: how many photos at most, and from where (its analytics location). */
class LaunchRequest {
    var maxCount: Int = 1
    var analyticsLocation: String = ""

    /** What the picked photos are for (the presets screen's preset), handed back with them. */
    var payload: Any? = null
}
