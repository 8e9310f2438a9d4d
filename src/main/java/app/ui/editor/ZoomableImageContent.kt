/*
 * Shows a zoomable drawing surface for the erase and restore tools, fed by the current zoom state.
 * Strokes are drawn in transparent colour, and each path change is passed through
 * DispatchingLambda kind 14, together with the tool, to the onPathChanged callback that receives
 * OnMaskGenerated events.
 */
package app.ui.editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.gallery.DispatchingLambda
import app.ui.zoom.ZoomableDrawImageContainer
import app.ui2.ZoomState

class ZoomableImageContent(
    private val tool: GridLayoutResult,
    private val canvasSize: Size,
    private val strokeWidth: Dp,
    private val onPathChanged: (OnMaskGenerated) -> Unit,
) {

    @Composable
    fun ZoomState.Content() {
        val isErase =
            tool == GridLayoutResult.Erase
        val isRestore =
            tool == GridLayoutResult.Restore
        // Move, and any tool other than Erase or Restore, draws nothing here, so no masks are
        // produced.
        if (isErase || isRestore) {
            // The scale, offset and base size come from the ZoomState receiver, so drawing follows
            // the current zoom.
            ZoomableDrawImageContainer(
                modifier = Modifier.fillMaxSize(),
                scale = scale,
                offsetState = offset,
                baseSize = baseSize,
                brushSize =
                    canvasSize,
                strokeWidth =
                    strokeWidth,
                color = Color.Transparent,
                onPathChanged =
                    DispatchingLambda(
                        14,
                        onPathChanged,
                        tool
                    )
            )
        }
    }
}
