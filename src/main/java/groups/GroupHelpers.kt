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

    /** Ends the open groups, innermost first: a node group where the flag is true, else a replace group. */
    @JvmStatic
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /** Ends the current group ([isNode]: a node), opens the replace group [key] and reads its remembered slot. */
    @JvmStatic
    fun nextRemembered(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
