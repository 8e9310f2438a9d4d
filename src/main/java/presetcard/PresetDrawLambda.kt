package presetcard

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * UiHelpers.presetCard's drawing (kind 0): [before] fills the card; while [visible], [after] covers it from the left
 * edge up to the [progress] share of its width.
 */
class PresetDrawLambda(
    private val before: v3.e_2?,
    private val after: v3.e_2?,
    private val progress: State<Float>,
    private val visible: State<Boolean>,
    kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val target = IntSize(size.width.toInt(), size.height.toInt())
        before?.let { drawImage(it.bitmap.asImageBitmap(), IntOffset.Zero, IntSize(it.width, it.height), IntOffset.Zero, target) }
        if (visible.value && after != null) {
            clipRect(right = size.width * progress.value) {
                drawImage(after.bitmap.asImageBitmap(), IntOffset.Zero, IntSize(after.width, after.height), IntOffset.Zero, target)
            }
        }
    }
}
