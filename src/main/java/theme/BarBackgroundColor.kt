package theme

import androidx.compose.ui.graphics.Color

/** The background of the editing screens' top bar. */
val BarBackgroundColor = Color.Black
