package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.support.colorOf
import app.support.composeIn

object BottomSheets {
    /**
     * Material 3's ModalBottomSheet: [onDismiss] on a tap outside or back, [containerColor] packed, [content] (a
     * composable lambda over the sheet's ColumnScope); the other values keep the sheet's defaults.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun BottomSheet(
        onDismiss: () -> Unit, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: Any?, properties: Any?,
        content: Any, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val body: (ColumnScope, Composer, Int) -> Unit =
            (content as? ComposableLambda)?.let { lambda -> { scope, c, changed -> lambda.invoke(scope, c, changed) } }
                ?: content as (ColumnScope, Composer, Int) -> Unit
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, containerColor = colorOf(containerColor)) {
            body(this, currentComposer, 0)
        }
    }
}
