package theme

import androidx.compose.ui.graphics.Color

/** The ground of the result's tool bar, under its row of tools. */
val ToolsBarBackground = Color(0xFF18181E)
