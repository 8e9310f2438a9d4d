// stringResource as the lowered home tooltip calls it.
package res

import androidx.compose.runtime.Composer
import app.support.ComposeHelpers

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)
}
