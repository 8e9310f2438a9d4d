// Compose runtime slots as the lowered composed modifiers use them (RememberUtils.*).
package remember

import androidx.compose.runtime.Composer
import runtime.ClockSource

object RememberUtils {
    /** Opens the two replace groups of a composed modifier and reads the remembered slot. */
    @JvmStatic
    fun groupedRememberedValue(outerKey: Int, innerKey: Int, composer: Composer): Any? =
        app.boost.coroutine.z_2.c(outerKey, innerKey, composer)

    /** A new click clock holding [value], remembered in the composer's current slot. */
    @JvmStatic
    fun longState(value: Long, composer: Composer): ClockSource {
        val state = ClockSource(value)
        composer.updateRememberedValue(state)
        return state
    }
}
