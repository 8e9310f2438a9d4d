// rememberSaveable under the shrunk name the lowered code calls: l3.j_2.d(inputs, init, composer, changed).
package l3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import app.home.compose.composedValue

object j_2 {
    @JvmStatic
    fun d(inputs: Array<out Any?>, init: () -> Any?, composer: Composer, changed: Int): Any =
        composedValue(composer) { rememberSaveable(*inputs) { init()!! } }
}
