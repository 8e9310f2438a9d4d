package app.util

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.editor.GridLayoutResult
import kotlin.math.roundToInt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.support.composeIn
import cropmodel.CropImage
import drawing.BorderedContentLambda
import drawing.ShadowLayerDraw
import drawing.ShapeContentLambda
import geometry.CropRequest

/** Reads a screen's arguments, wherever they are held; draws the crop frame and the remove tool's panel. */
object AppUtils {
    /** The string argument [key] of [arguments] (a SavedStateHandle, Bundle, Intent or back stack entry); a route's encoded null reads as null. */
    @JvmStatic
    fun getStringExtra(arguments: Any?, key: String): String? = when (arguments) {
        is SavedStateHandle -> app.work.ArgumentsHelper.readString(arguments, key)
        is Bundle -> arguments.getString(key)
        is Intent -> arguments.getStringExtra(key)
        is NavBackStackEntry -> arguments.arguments?.getString(key)
        else -> null
    }

    /**
     * The crop frame over the picture, composed in [composer]: the area dimmed in [color] outside
     * [rect] (its hole shaped by [shape]'s corner radius), with the rule-of-thirds grid when [clip],
     * the border in [shadowColor] [elevation] pixels wide, and, when [enabled], corner marks [alpha]
     * pixels long in [ambientColor].
     */
    @JvmStatic
    fun CropOverlay(
        modifier: Modifier, rect: CropRequest, shape: CropImage, clip: Boolean, color: Long, shadowColor: Long,
        ambientColor: Long, elevation: Float, enabled: Boolean, alpha: Float, composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-1146720374)
        composeIn(restart) {
            val path = remember { Path() }
            val hole = remember(rect.width(), rect.height(), shape.cornerRadius) { FrameShape(rect.width(), rect.height(), shape.cornerRadius) }
            CropCanvas(modifier, rect, clip, color, shadowColor, ambientColor, elevation, enabled, alpha, path, hole, currentComposer, 0, 0)
        }
        restart.endRestartGroup()?.updateScope(
            ShapeContentLambda(modifier, rect, shape, clip, color, shadowColor, ambientColor, elevation, enabled, alpha, changed, changed1),
        )
    }

    /**
     * A canvas that draws the crop overlay of [rect] (ShadowLayerDraw): [shape] is the hole, [path]
     * holds the corner marks [cornerRadius] long.
     */
    @JvmStatic
    fun CropCanvas(
        modifier: Modifier, rect: CropRequest, clip: Boolean, color: Long, shadowColor: Long, ambientColor: Long,
        elevation: Float, enabled: Boolean, cornerRadius: Float, path: Path, shape: Shape, composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(1797564530)
        composeIn(restart) {
            Canvas(modifier) {
                ShadowLayerDraw(rect, clip, color, shadowColor, ambientColor, elevation, enabled, cornerRadius, path, shape).invoke(app.draw.DrawScope(this))
            }
        }
        restart.endRestartGroup()?.updateScope(
            BorderedContentLambda(modifier, rect, clip, color, shadowColor, ambientColor, elevation, enabled, cornerRadius, path, shape, changed, changed1),
        )
    }

    /**
     * The remove tool's panel, composed in [composer]: a chip for each tool of [list] ([selected]
     * marked; a tap hands the tool to [onChange]), enabled while [enabled], and last the brush size
     * [value], whose tap runs [callback].
     */
    @JvmStatic
    fun ItemGridPanel(
        callback: Function0<*>, value: Float, enabled: Boolean, list: List<*>, selected: GridLayoutResult,
        onChange: Function1<Any?, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            list.forEach { tool ->
                FilterChip(tool == selected, { onChange(tool) }, { Text((tool as Enum<*>).name) }, enabled = enabled)
            }
            FilterChip(false, { callback() }, { Text(value.roundToInt().toString()) }, enabled = enabled)
        }
    }

    /**
     * One tool of the remove panel, composed in [composer]: [tool]'s name on [modifier] (which carries its tap), in
     * the accent colour when [selected], as ItemGridPanel names its chips.
     */
    @JvmStatic
    fun ToolListItem(modifier: Modifier, tool: GridLayoutResult, selected: Boolean, composer: Composer, changed: Int) = composeIn(composer) {
        Text(tool.name, modifier, color = if (selected) theme.AppColors.Accent else androidx.compose.ui.graphics.Color.White)
    }

    /** The frame's hole: a rectangle of the frame's size with rounded corners, wherever it is drawn. */
    private class FrameShape(val width: Float, val height: Float, val radius: Float) : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
            Outline.Rounded(RoundRect(0f, 0f, width, height, CornerRadius(radius)))
    }
}
