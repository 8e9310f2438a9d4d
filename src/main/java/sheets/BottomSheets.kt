package sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.support.composeIn

/** Home's sheets over the screen. */
object BottomSheets {
    /**
     * While [visible], [content] (a composable lambda: composer, changed) over the dimmed screen; the
     * content's own buttons close it (by its visible state).
     */
    @JvmStatic
    fun ModalSheet(modifier: Modifier?, visible: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        if (visible) {
            Dialog(onDismissRequest = {}) {
                Box((modifier ?: Modifier).padding(8.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    Body(content as (Composer, Int) -> Unit)
                }
            }
        }
    }

    @Composable
    private fun Body(body: (Composer, Int) -> Unit) {
        body(currentComposer, 0)
    }
}
