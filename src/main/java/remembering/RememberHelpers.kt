// The remember steps of the lowered composed modifiers, under the names they call.
package remembering

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

object RememberHelpers {
    /** Starts the factory's replace group [groupKey] and its remember group [rememberKey]; the value remembered there. */
    @JvmStatic
    fun startGroupAndGetRemembered(groupKey: Int, rememberKey: Int, composer: Composer): Any? {
        composer.startReplaceGroup(groupKey)
        composer.startReplaceGroup(rememberKey)
        return composer.rememberedValue()
    }

    /** A new mutableLongStateOf([initial]), remembered in the current slot. */
    @JvmStatic
    fun rememberLongState(initial: Long, composer: Composer): MutableLongState =
        mutableLongStateOf(initial).also { composer.updateRememberedValue(it) }
}
