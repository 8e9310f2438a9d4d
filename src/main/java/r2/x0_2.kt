// Compose foundation's SelectionContainer under the shrunk name the lowered code calls.
package r2

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object x0_2 {
    /** SelectionContainer(modifier) { content } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, content: Function2<*, *, *>, composer: Composer, changed: Int) = composeIn(composer) {
        SelectionContainer(modifier ?: Modifier) { (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
