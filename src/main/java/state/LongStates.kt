// compose-runtime's remembered MutableLongState under the name the lowered composed modifiers call.
package state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState

object LongStates {
    /** remember { mutableLongStateOf(value) } */
    @JvmStatic
    fun createLongState(value: Long, composer: Composer): MutableLongState = wj.c_2.b(value, composer)
}
