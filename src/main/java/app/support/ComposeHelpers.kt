// The app's Compose helpers under the name the lowered code calls: string resources (plain and
// formatted).
package app.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object ComposeHelpers {
    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    /** stringResource(id, *args): the resource formatted with the arguments. */
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<out Any?>, composer: Composer): String =
        app.resources.StringResources.formattedString(id, args, composer)
}
