package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The app's dialogs over the screen. */
object PermissionDialogs {
    /**
     * A full-width dialog whose [content] sits at [alignment] over a [background] of the given packed
     * colour (0: transparent); a back press or a tap outside the content calls [onDismissRequest].
     */
    @Composable
    fun alertDialog(
        alignment: Alignment,
        background: Long,
        onDismissRequest: () -> Unit,
        properties: DialogProperties?,
        content: @Composable () -> Unit,
    ) {
        Dialog(onDismissRequest, properties ?: DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize().background(Color(background.toULong())), contentAlignment = alignment) { content() }
        }
    }
}
