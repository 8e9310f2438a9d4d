// Material 3's ModalBottomSheet under the shrunk name the lowered code calls (UiHelpers.promptDialog): its
// values in order (on dismiss, modifier, sheet state, max width, sheet gestures, shape, container colour,
// content colour, tonal elevation, scrim colour, drag handle, window insets, properties, content), then the
// composer, changed flags and the default bits. The call passes on dismiss, the container colour and the content.
package x2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.BottomSheetDefaults
import app.support.composeIn

object p0 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val body = content as (ColumnScope, Composer, Int) -> Unit
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier ?: Modifier,
            containerColor = if (defaults and 0x40 == 0) Color(containerColor.toULong()) else BottomSheetDefaults.ContainerColor,
        ) { body(this, currentComposer, 0) }
    }
}
