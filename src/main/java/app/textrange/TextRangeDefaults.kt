package app.textrange

import androidx.compose.ui.text.TextRange

/** Compose's empty selection (TextRange.Zero), as ScreenEventHandler kind 4 reads it. */
object TextRangeDefaults {
    val defaultValue: TextRange get() = TextRange.Zero
}
