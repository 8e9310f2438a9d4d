package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.support.composeIn

/** Hosts a dialog's content in a full-screen dialog window (the content draws its own backdrop). */
object DialogHost {
    /** [content] over the screen, in [modifier] (the whole window by default: bit 0 of [defaults]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(modifier: Modifier?, elevation: Float, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
            ) {
                Box(if (defaults and 1 != 0 || modifier == null) Modifier.fillMaxSize() else modifier) {
                    (content as @Composable () -> Unit)()
                }
            }
        }
}
