// Outlined pieces of lowered composables (groups around a remembered value) under the name the tree calls.
package outline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableLongStateOf

object ComposeOutlines {
    /** Opens replace groups [outerKey] and [innerKey] and reads the remembered value of the inner one. */
    @JvmStatic
    fun startGroupsRemembered(outerKey: Int, innerKey: Int, composer: Composer): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    /** A new long state holding [initial], remembered in the current group. */
    @JvmStatic
    fun createRemembered(initial: Long, composer: Composer): Any {
        val state = mutableLongStateOf(initial)
        composer.updateRememberedValue(state)
        return state
    }
}
