package app.compose.ui

/**
 * Compose Material's Switch under the shrunk name the lowered code uses: the sizes its track is drawn with
 * (the library's own values, which it keeps private), in dp.
 */
object r3_2 {
    /** The track's width. */
    @JvmField val a: Float = 34f

    /** The track's stroke width. */
    @JvmField val b: Float = 14f
}
