// A screen's back (close) button as the lowered screens call it.
package header

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object BackButtons {
    /** While [visible], [content] (the button, which handles its own tap) in [modifier]'s place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun backButton(modifier: Modifier, visible: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            if (visible) {
                Box(modifier) { (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) }
            }
        }
}
