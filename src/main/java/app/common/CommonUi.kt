package app.common

import androidx.compose.runtime.Composer
import app.support.composeValue

/** The string of a resource, under the name home's dialogs (app/home2/PopupBackgroundLambda.kt) call. */
object CommonUi {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        composeValue(composer) { androidx.compose.ui.res.stringResource(id) }
}
