package app.fieldstate

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A text field cursor's thickness (the foundation library's default, 2 dp), as ScreenEventHandler kind 4 draws it. */
object CursorDefaults {
    val thickness: Dp = 2.dp
}
