// Compose runtime slots as the lowered composed modifiers use them (RememberUtils.*).
package remember

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

object RememberUtils {
    /** Opens the two replace groups of a composed modifier and reads the remembered slot. */
    @JvmStatic
    fun groupedRememberedValue(outerKey: Int, innerKey: Int, composer: Composer): Any? =
        app.boost.coroutine.z_2.c(outerKey, innerKey, composer)

    /** A new long state holding [value], remembered in the composer's current slot. */
    @JvmStatic
    fun longState(value: Long, composer: Composer): MutableLongState {
        val state = mutableLongStateOf(value)
        composer.updateRememberedValue(state)
        return state
    }
}
