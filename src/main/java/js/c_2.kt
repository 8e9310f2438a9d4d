// The progress canvas's draw block under its shrunk name: [progress] (0 to 1) of the width filled with [color].
package js

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class c_2(private val color: Long, private val progress: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        scope.drawRect(Color(color.toULong()), size = Size(scope.size.width * progress, scope.size.height))
}
