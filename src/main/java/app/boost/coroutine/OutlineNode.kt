package app.boost.coroutine

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

/** A drawing node that caches the outline of its shape (ActionRunner kind 1 recomputes it). */
interface OutlineNode {
    var outline: Outline?

    val shape: Shape
}
