// The app's Compose helpers under the name the lowered code calls: string resources (plain and
// formatted).
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource as resourceString

/** Compose helpers under the names the tree's screens call them by. */
object ComposeHelpers {
    /** stringResource(id), from lowered code. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { resourceString(id) }

    /** stringResource(id, *args): the resource formatted with the arguments. */
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<out Any?>, composer: Composer): String =
        app.resources.StringResources.formattedString(id, args, composer)

    /** Compose's stringResource. */
    @Composable
    fun stringResource(id: Int): String = resourceString(id)
}
