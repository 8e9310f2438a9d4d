package common

import androidx.compose.runtime.Composable

/** The full-screen loader while [visible]. */
@Composable
fun LoadingOverlay(visible: Boolean) {
    if (visible) loading.LoadingOverlay()
}
