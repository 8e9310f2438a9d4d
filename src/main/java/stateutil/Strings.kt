package stateutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.support.composeValue

/** String resources read in the composition (stringResource) under the nav renderer's names. */
object Strings {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    @JvmStatic
    fun format(id: Int, args: Array<Any>, composer: Composer): String = composeValue(composer) { stringResource(id, *args) }
}
