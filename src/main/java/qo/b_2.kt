// Compose's stringResource under the shrunk name the lowered code calls, and the stable list wrapper.
package qo

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.home.compose.composedValue
import stable.StableList

object b_2 {
    /** stringResource(id) */
    @JvmStatic
    fun u(id: Int, composer: Composer): String = composedValue(composer) { stringResource(id) }

    /** The list as a stable list (compose skips on its equality). */
    @JvmStatic
    fun <T> k(items: List<T>): StableList<T> = StableList(items)

    /** stringResource(id, formatArgs) */
    @JvmStatic
    fun v(id: Int, formatArgs: Array<Any>, composer: Composer): String = composedValue(composer) { stringResource(id, *formatArgs) }
}
