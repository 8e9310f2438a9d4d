// The remembered long state of a composed click modifier, created under the name the lowered code calls.
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

object AnimatableValue {
    /** mutableLongStateOf([initial]), remembered in the slot just read. */
    @JvmStatic
    fun create(initial: Long, composer: Composer): MutableLongState = mutableLongStateOf(initial).also { composer.updateRememberedValue(it) }
}
