package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import app.support.composeValue

/** rememberSaveable(keys) { init() } under the nav renderer's name. */
object Saveables {
    @JvmStatic
    fun remember(keys: Array<Any>, init: Function0<*>, composer: Composer, changed: Int): Any? =
        composeValue(composer) { rememberSaveable(*keys) { init.invoke() as Any } }
}
