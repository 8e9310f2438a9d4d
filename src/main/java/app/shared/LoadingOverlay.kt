package app.shared

import androidx.compose.runtime.Composable

/** The dimmed full-screen loader while a screen prepares its content. */
@Composable
fun LoadingOverlay() = loading.LoadingOverlay()
