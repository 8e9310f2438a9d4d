package insets

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content inside the system bars (the app draws edge to edge). */
fun Modifier.screenPadding(): Modifier = safeDrawingPadding()
