// A draw block under the shrunk name app/dispatch/DispatchFunction kind 1 builds: kind 1 is foundation's text cursor
// handle (its handle image, tinted by the colour filter, drawn over the content at half the handle's width); the
// block is private to the library, so the library's own block runs for the scope.
package b2

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.callbacks.libraryLambda

class e1_2(
    private val radius: Float,
    private val image: ImageBitmap,
    private val colorFilter: ColorFilter,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            else -> libraryLambda(
                "androidx.compose.foundation.text.AndroidCursorHandle_androidKt\$drawCursorHandle\$1",
                "invoke\$lambda\$4\$lambda\$3\$lambda\$2",
                radius, image, colorFilter, scope,
            )
        }
    }
}
