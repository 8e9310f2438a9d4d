package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's accent (buttons, highlighted labels). */
val AccentColor = Color(0xFF3D7CFF)

/** Content colour of the share screen's white banner button. */
val ShareButtonContentColor = AccentColor

/** Background of the share screen's row of share targets. */
val ShareOptionsBackgroundColor = Color(0xFF1C1C22)

@Composable
fun accentColor(): Color = AccentColor
