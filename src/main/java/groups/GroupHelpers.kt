// Compose runtime slots as the lowered composed modifiers use them (GroupHelpers.*).
package groups

import androidx.compose.runtime.Composer
import runtime.ClockSource

object GroupHelpers {
    /** Opens the two replace groups of a composed modifier and reads the remembered slot. */
    @JvmStatic
    fun startGroupsRemembered(outerKey: Int, innerKey: Int, composer: Composer): Any? =
        app.boost.coroutine.z_2.c(outerKey, innerKey, composer)

    /** A new click clock holding [value], remembered in the composer's current slot. */
    @JvmStatic
    fun rememberClockSource(value: Long, composer: Composer): ClockSource = remember.RememberUtils.longState(value, composer)
}
