// Compose's string resources as the lowered screens read them (plain and formatted).
package strings

import androidx.compose.runtime.Composer
import app.support.ComposeHelpers

object Strings {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)

    @JvmStatic
    fun format(id: Int, args: Array<out Any?>, composer: Composer): String = ComposeHelpers.formatStringResource(id, args, composer)
}
