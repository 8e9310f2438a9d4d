package app.textrange

import androidx.compose.ui.text.TextRange

/** Compose's TextRange under the name ScreenEventHandler (kind 2) calls it: the selection from [start] to [end]. */
object ProgressState {
    @JvmStatic
    fun range(start: Int, end: Int): TextRange = TextRange(start, end)
}
