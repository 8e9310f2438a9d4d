package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home2.ContentDrawer
import app.home2.HomeComposables
import app.support.composeIn
import theme.AppColors

/** The home bar's tooltips (app.home2.HomeContent). */
object TooltipComponents {
    /**
     * The Me tab's tooltip: a rounded bubble in [color] (a packed Compose colour; one that does not show, as 0, gives
     * the accent) holding the first commit's tooltip text (HomeComposables.tooltipContent, MeFeatureTooltip), placed
     * by [modifier]. [pointsUp] keeps the bubble's corner at the top end square (the tail towards a tab above it),
     * else the bottom end one (towards the Me tab below it). Restarted by app.home2.ContentDrawer.
     */
    @JvmStatic
    fun ComponentTooltip(modifier: Modifier, pointsUp: Boolean, color: Long, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_315_208_471)
        composeIn(scope) {
            val packed = Color(color.toULong())
            val ground = if (packed.alpha > 0f) packed else AppColors.Accent
            val radius = 12.dp
            val shape = if (pointsUp) {
                RoundedCornerShape(radius, 0.dp, radius, radius)
            } else {
                RoundedCornerShape(radius, radius, 0.dp, radius)
            }
            Box(modifier.background(ground, shape)) { HomeComposables.tooltipContent.invoke(currentComposer, 0) }
        }
        scope.endRestartGroup()?.updateScope(ContentDrawer(modifier, pointsUp, color, changed) as (Composer, Int) -> Unit)
    }
}
