// Compose's stringResource under the shrunk name the lowered code calls, and the list holder.
package qo

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.home.compose.composedValue

object b_2 {
    /** stringResource(id) */
    @JvmStatic
    fun u(id: Int, composer: Composer): String = composedValue(composer) { stringResource(id) }

    /** The list in the holder that home's content (CommonUtils.MediaHomeScreen) takes its players and sections in. */
    @JvmStatic
    fun k(items: List<*>): zu.d_2 = zu.d_2(items)

    /** stringResource(id, formatArgs) */
    @JvmStatic
    fun v(id: Int, formatArgs: Array<Any>, composer: Composer): String = composedValue(composer) { stringResource(id, *formatArgs) }
}
