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

    /** The Switch: [checked], [onCheckedChange] (none: the row around it takes the tap), [modifier]; [defaults] bit 3 leaves it enabled. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: androidx.compose.ui.Modifier, enabled: Boolean, interactionSource: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.support.composeIn(composer) {
        androidx.compose.material.Switch(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier, enabled || (defaults and 8) != 0)
    }
}
