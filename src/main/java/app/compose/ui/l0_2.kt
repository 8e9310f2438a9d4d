// A slider's colours under the shrunk name the lowered slider uses (material's default slider colours:
// thumb, disabled thumb, active and inactive track, their disabled forms, and the four tick colours).
package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class l0_2(
    thumbColor: Color,
    disabledThumbColor: Long,
    activeTrackColor: Long,
    inactiveTrackColor: Color,
    disabledActiveTrackColor: Long,
    disabledInactiveTrackColor: Long,
    activeTickColor: Long,
    inactiveTickColor: Long,
    disabledActiveTickColor: Long,
    disabledInactiveTickColor: Long,
) {
    /** The thumb's colour while enabled, and while disabled, packed. */
    @JvmField val a: Long = thumbColor.value.toLong()
    @JvmField val b: Long = disabledThumbColor

    private val activeTrack = activeTrackColor
    private val inactiveTrack = inactiveTrackColor.value.toLong()
    private val disabledActiveTrack = disabledActiveTrackColor
    private val disabledInactiveTrack = disabledInactiveTrackColor

    /** The track's colour, packed: its active (filled) or inactive part, enabled or not. */
    fun a(enabled: Boolean, active: Boolean, composer: Composer): Long = when {
        enabled && active -> activeTrack
        enabled -> inactiveTrack
        active -> disabledActiveTrack
        else -> disabledInactiveTrack
    }
}
