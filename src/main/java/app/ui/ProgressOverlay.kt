package app.ui

import androidx.compose.runtime.Composable

/** The dimmed full-screen loader over a screen while it works. */
@Composable
fun ProgressOverlay() = loading.LoadingOverlay()
