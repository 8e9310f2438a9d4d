package app.presets.ui

import androidx.compose.ui.geometry.Offset

/** The tool sheets' helpers that the drawing code calls. */
object ToolSheets {
    /** A dialog over the tool with an OK button; OK, a tap outside or back runs [onDismiss]. */
    @JvmStatic
    fun DismissableDialog(onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = app.support.composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = { onDismiss() }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.ok))
                }
            },
        )
    }

    /** The offset ([x], [y]) packed as Offset holds it. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue
}
