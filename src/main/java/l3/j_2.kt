// rememberSaveable under the shrunk name the lowered code calls: l3.j_2.d(inputs, init, composer, changed).
package l3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import app.home.compose.composedValue

object j_2 {
    @JvmStatic
    fun d(inputs: Array<out Any?>, init: () -> Any?, composer: Composer, changed: Int): Any =
        composedValue(composer) { rememberSaveable(*inputs) { init()!! } }

    /** rememberSaveable(*inputs, saver, init): appNavHost's nav controller, saved and restored by [saver]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(inputs: Array<out Any?>, saver: androidx.compose.runtime.saveable.Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        composedValue(composer) { rememberSaveable(*inputs, saver = saver as androidx.compose.runtime.saveable.Saver<Any, Any>) { init()!! } }
}
