// compose-runtime's remembered MutableLongState under the shrunk name the lowered code calls.
package wj

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.home.compose.composedValue

object c_2 {
    /** remember { mutableLongStateOf(value) } */
    @JvmStatic
    fun b(value: Long, composer: Composer): MutableLongState = composedValue(composer) { remember { mutableLongStateOf(value) } }
}
