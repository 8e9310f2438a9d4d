package app.analytics

import navhost.NavHostControllerSource
import routing.navigateToRoute

/** The app's helpers that the tree calls under this name. */
object AnalyticsKt {
    /** Opens [route] on [source]'s controller (none for null). */
    @JvmStatic
    fun navigateToRoute(source: NavHostControllerSource, route: String?) = source.navigateToRoute(route)

    /** A confirmation: OK runs [onConfirm], Cancel [onCancel]; a tap outside or back runs [onDismiss]. */
    @JvmStatic
    fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.support.composeIn(composer) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { androidx.compose.material3.TextButton(onClick = onConfirm) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.ok)) } },
                dismissButton = { androidx.compose.material3.TextButton(onClick = onCancel) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.cancel)) } },
            )
        }

    /** The third brush canvas's point mapping (ShaderStateUpdater mode 2), as DragChangeHandler's same mode maps (ao.computeTranslation). */
    @JvmStatic
    fun computeScaledPoint(position: Long, size: Long, scale: Float, origin: Long, targetSize: Long): Long =
        ao.computeTranslation(position, size, scale, origin, targetSize)
}
