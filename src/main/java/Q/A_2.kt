// A dropdown menu's item under the shrunk name home's lowered menus call (MultiCaseLambda case 3): the one that
// app.compose.ui.ButtonComposable.Button draws, in the same (onClick, modifier, enabled, contentPadding, content) form.
package Q

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ui.ButtonComposable

object A_2 {
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int,
    ) = ButtonComposable.Button(onClick, modifier, enabled, contentPadding, content, composer, changed)
}
