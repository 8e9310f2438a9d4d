// A dialog's card: [content] on a rounded surface.
package dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.composeIn

object Dialogs {
    /** The card (elevation [elevation] dp, mask bit 1 its default 0) holding [content], a composable lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dialogCard(modifier: Modifier, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        Surface(modifier, RoundedCornerShape(16.dp), shadowElevation = if (defaults and 2 != 0) 0.dp else elevation.dp) {
            (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
