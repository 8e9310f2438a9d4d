// The Compose runtime's groups as the lowered composed modifiers open them, under the name they call.
package foundation

import androidx.compose.runtime.Composer

object ComposeGroups {
    /** Opens the two replace groups of a composed modifier and reads the remembered slot. */
    @JvmStatic
    fun rememberedValueInGroup(outerKey: Int, innerKey: Int, composer: Composer): Any? =
        app.boost.coroutine.z_2.c(outerKey, innerKey, composer)
}
