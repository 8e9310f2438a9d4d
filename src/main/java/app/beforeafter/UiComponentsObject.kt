package app.beforeafter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn

/**
 * The tree's shared composables that its lowered tool screens call as `UiComponents.X(..., composer)`
 * (the tree's own SectionTitle body is in the merged app/beforeafter/UiComponents.kt, which stays out).
 */
object UiComponents {
    /** A tool's title: the text centred in a full-width bar over the screen's surface. */
    @JvmStatic
    fun SectionTitle(titleResId: Int, changed: Int, composer: Composer) = composeIn(composer) {
        Box(Modifier.fillMaxWidth().background(Color.Black).padding(vertical = 18.dp)) {
            Text(
                stringResource(titleResId), Modifier.align(Alignment.Center),
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /** A title text from a string resource. */
    @JvmStatic
    fun ResourceText(textResId: Int, changed: Int, composer: Composer) = composeIn(composer) {
        Text(stringResource(textResId), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }

    /** A tool's name label. */
    @JvmStatic
    fun ToolLabel(labelResId: Int, changed: Int, composer: Composer) = composeIn(composer) {
        Text(stringResource(labelResId), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * A selection's toolbar: Cancel ([onCancel]) at the start, Done ([onDone]) at the end. Its restart
     * scope is the tree's ActionFunction2 (kind 2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SelectionToolbar(changed: Int, composer: Composer, onCancel: Function0<*>, onDone: Function0<*>, modifier: Modifier?) {
        val scope = composer.startRestartGroup(-402_815_763)
        composeIn(scope) {
            androidx.compose.foundation.layout.Row(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            ) {
                androidx.compose.material3.TextButton(onClick = { onCancel() }) { Text(stringResource(tap.photo.boost.restoration.R.string.video_selection_cancel)) }
                androidx.compose.material3.TextButton(onClick = { onDone() }) { Text(stringResource(tap.photo.boost.restoration.R.string.video_selection_done)) }
            }
        }
        scope.endRestartGroup()?.updateScope(app.ui.compose.ActionFunction2(modifier, onCancel, onDone, changed, 2) as (Composer, Int) -> Unit)
    }

    /**
     * The intensity editor: the picture [provideImage] gives over a slider of [provideIntensity] in the range
     * [sliderValueRange] holds (0 to 1 when it holds none), cancel ([onBackClick]) and done below. The tree's
     * ToolbarContent (kind 1) calls it and hands the range on under another type, so it is taken untyped.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IntensityEditor(
        provideImage: Function0<*>, provideIntensity: Function0<*>, sliderValueRange: Any?, onIntensityChange: Function1<*, *>,
        onBackClick: Function0<*>, onDoneClick: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().background(Color.Black)) {
            coil.compose.AsyncImage(provideImage(), null, Modifier.fillMaxWidth().weight(1f, fill = false))
            androidx.compose.material3.Slider(
                (provideIntensity() as Number).toFloat(), { (onIntensityChange as (Float) -> Unit)(it) },
                valueRange = (sliderValueRange as? widgets.SliderRange)?.bounds ?: 0f..1f,
            )
            androidx.compose.foundation.layout.Row(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            ) {
                androidx.compose.material3.TextButton(onClick = { onBackClick() }) { Text(stringResource(tap.photo.boost.restoration.R.string.video_selection_cancel)) }
                androidx.compose.material3.TextButton(onClick = { onDoneClick() }) { Text(stringResource(tap.photo.boost.restoration.R.string.video_selection_done)) }
            }
        }
    }

    /**
     * A home tool's tile filling [modifier] (app.banner.ItemComposable): the tool's picture [iconRes]
     * over its [title]; a tap runs [onClick]. [titleLines] (0: as many as the title needs),
     * [containerColor] and [contentColor] (packed colours, 0: the theme's) set the tile apart.
     */
    @JvmStatic
    fun ToolTile(
        modifier: Modifier, iconRes: Int, title: String, titleLines: Int, containerColor: Long, contentColor: Long,
        onClick: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = if (containerColor != 0L) Color(containerColor.toULong()) else Color.Unspecified,
            contentColor = if (contentColor != 0L) Color(contentColor.toULong()) else Color.Unspecified,
        )
        androidx.compose.material3.Card(modifier.clickable { onClick() }, colors = colors) {
            androidx.compose.foundation.layout.Column(
                Modifier.fillMaxSize().padding(12.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            ) {
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(iconRes), null, Modifier.size(32.dp).align(Alignment.End),
                )
                Text(title, maxLines = if (titleLines > 0) titleLines else Int.MAX_VALUE, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
