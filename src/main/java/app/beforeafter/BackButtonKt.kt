// The back button the export bar calls by its file's class name: the first commit's BackButton (UiHelpers.kt).
package app.beforeafter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BackButtonKt {
    /** BackButton(modifier, onBackClick) */
    @JvmStatic
    fun backButton(modifier: Modifier, onBackClick: ActionRunner, composer: Composer, changed: Int) =
        BackButton(modifier, { onBackClick() }, composer, changed)
}
