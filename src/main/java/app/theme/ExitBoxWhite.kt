package app.theme

import androidx.compose.ui.graphics.Color

/** The white of texts and icons on the app's dark surfaces (tab and button labels). */
val ExitBoxWhite = Color(0xFFFFFFFF)
