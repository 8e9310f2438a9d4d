// Compose foundation's SelectionContainer under the shrunk name the lowered code calls.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import androidx.compose.foundation.text.selection.createHandleImage

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

object x0_2 {
    /** Foundation's handle image of [radius] for a selection or cursor handle (its createHandleImage; app/dispatch/DispatchFunction kind 1) */
    @JvmStatic
    fun q(scope: androidx.compose.ui.draw.CacheDrawScope, radius: Float): androidx.compose.ui.graphics.ImageBitmap =
        scope.createHandleImage(radius)

    /** SelectionContainer(modifier) { content } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, content: Function2<*, *, *>, composer: Composer, changed: Int) = composeIn(composer) {
        SelectionContainer(modifier ?: Modifier) { (content as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
