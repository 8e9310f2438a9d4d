package app.beforeafter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Popup
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorize.ModeLambda
import app.dropdown.ContentLambda
import app.mescreen.SelectionEvent
import app.mescreen.SetSelectionMode
import app.support.composeIn
import app.ui2.ParamForwardLambda
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel

// The upscale screens' composables that the tree's lowered code calls as `UpscaleScreenKt.X(...)`;
// each one's restart scope is the tree's own restart lambda for it.

/** The video upscale's icon (restart scope: ModeLambda variant 1). */
@Suppress("UNCHECKED_CAST")
fun LogoIcon(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1_930_442_041)
    composeIn(scope) {
        Image(
            painterResource(R.drawable.video_upscale_logo), null,
            (modifier ?: Modifier).size(72.dp).clip(RoundedCornerShape(18.dp)),
        )
    }
    scope.endRestartGroup()?.updateScope(ModeLambda(modifier, 0, 1) as (Composer, Int) -> Unit)
}

/** The upscale's title with the line under it (restart scope: ModeLambda variant 2). */
@Suppress("UNCHECKED_CAST")
fun EnhanceTitleSection(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(877_316_205)
    composeIn(scope) {
        Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.video_upscale_confirm_title), color = Color.Black, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.video_upscale_confirm_subtitle), color = Color.DarkGray, fontSize = 15.sp)
        }
    }
    scope.endRestartGroup()?.updateScope(ModeLambda(modifier, 0, 2) as (Composer, Int) -> Unit)
}

/**
 * "[count] selected" over [modifier] (restart scope: DispatchLambda variant 5, the only place that
 * names it; written in its plainest form from its name and arguments).
 */
@Suppress("UNCHECKED_CAST")
fun SelectedCountText(count: Int, changed: Int, composer: Composer, modifier: Modifier?) {
    val scope = composer.startRestartGroup(-1_309_187_504)
    composeIn(scope) {
        Text(pluralStringResource(R.plurals.me_selected_count, count, count), modifier ?: Modifier)
    }
    scope.endRestartGroup()?.updateScope(app.colorize.DispatchLambda(modifier, count, changed) as (Composer, Int) -> Unit)
}

/** A section's title [name] (restart scope: ContentLambda kind 1). */
@Suppress("UNCHECKED_CAST")
fun SectionTitle(modifier: Modifier?, name: String, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1_572_667_888)
    composeIn(scope) {
        Text(name, modifier ?: Modifier, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
    scope.endRestartGroup()?.updateScope(ContentLambda(modifier, name, changed) as (Composer, Int) -> Unit)
}

/**
 * A round icon button of [size] dp drawing [icon]; a tap runs [onClick]. While [showTooltip], the
 * tooltip with [title] and [text] shows under it (restart scope: ParamForwardLambda).
 */
@Suppress("UNCHECKED_CAST")
fun TooltipIconButton(
    showTooltip: Boolean, title: String, text: String, size: Float, onClick: Function0<*>, icon: i3.r_2,
    composer: Composer, changed: Int, default: Int,
) {
    val scope = composer.startRestartGroup(1_306_914_552)
    composeIn(scope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.size(size.dp).clip(CircleShape).background(Color(0xFFE8E8E8)).clickable { onClick() },
                contentAlignment = Alignment.Center,
            ) { icon.invoke(currentComposer, 0) }
            if (showTooltip) {
                // Over the screen, under the button: the row and the screen around it keep their places.
                val below = with(LocalDensity.current) { (size + 6).dp.roundToPx() }
                Popup(alignment = Alignment.TopCenter, offset = IntOffset(0, below)) {
                    Column(Modifier.widthIn(max = 260.dp).background(Color(0xFF222222), RoundedCornerShape(10.dp)).padding(12.dp)) {
                        Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        Text(text, color = Color.White, fontSize = 14.sp)
                    }
                }
            }
        }
    }
    scope.endRestartGroup()?.updateScope(
        ParamForwardLambda(showTooltip, title, text, size, onClick, icon, changed, default) as (Composer, Int) -> Unit,
    )
}


/**
 * The Me screen's selection row, [topInset] below the top: outside selection mode a "Select"
 * button that turns it on; in selection mode the count of [selectedContents] and "Cancel", which
 * turns it off.
 */
@Composable
fun SelectedContentPanel(
    modifier: Modifier = Modifier,
    isSelectionMode: Boolean,
    selectedContents: Set<MeContentUiModel>,
    topInset: Float,
    onEvent: (SelectionEvent) -> Unit,
) {
    Row(
        modifier.fillMaxWidth().padding(top = topInset.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // White on home's black Scaffold.
        val onBlack = androidx.compose.material3.ButtonDefaults.textButtonColors(contentColor = androidx.compose.ui.graphics.Color.White)
        if (isSelectionMode) {
            Text(pluralStringResource(R.plurals.me_selected_count, selectedContents.size, selectedContents.size))
            TextButton(onClick = { onEvent(SetSelectionMode(false)) }, colors = onBlack) { Text(stringResource(R.string.me_selection_cancel)) }
        } else {
            Text("")
            TextButton(onClick = { onEvent(SetSelectionMode(true)) }, colors = onBlack) { Text(stringResource(R.string.me_selection_select)) }
        }
    }
}
