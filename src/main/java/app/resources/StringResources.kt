// Compose's string resources under the names the lowered code calls.
package app.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.support.composeValue

object StringResources {
    /** stringResource(id). */
    @JvmStatic
    fun string(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    /** stringResource(id, *args): the resource formatted with the arguments. */
    @JvmStatic
    fun formattedString(id: Int, args: Array<out Any?>, composer: Composer): String =
        composeValue(composer) { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }
}

/** stringResource(id), as the panel lambdas call it. */
fun stringResource(id: Int, composer: Composer): String = StringResources.string(id, composer)
