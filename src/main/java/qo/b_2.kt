// Compose's stringResource under the shrunk name the lowered code calls.
package qo

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.support.composeValue

object b_2 {
    /** stringResource(id) */
    @JvmStatic
    fun u(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }
}
