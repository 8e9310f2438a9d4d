package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.ui.compose.ActionFunction2
import tap.photo.boost.restoration.R
import androidx.compose.material.icons.filled.Close
import app.drawing.PurchaseMenuOptions
import graphics.BitmapHolder
import app.drawing.ToggleGroupContent
import app.beforeafter.TitledCompareScreen
import app.drawing.ComposableHolder
import app.drawing.ControlItem
import app.drawing.FilterEvent
import app.editor.composable

/**
 * The tree's shared composables that its lowered screens call as `UiHelpers.X(...)` (R8 merged them
 * into one class; each member is written from its callers).
 */
object UiHelpers {
    /** A time in ms as minutes and seconds ("0:25"), as the trimmer shows its selection; the trimmer's time label (StatusLabelContent) calls it. */
    @JvmStatic
    fun formatTimecode(ms: Long): String = "%d:%02d".format(ms / 60000, ms / 1000 % 60)

    /** A white close mark; a tap runs [onClick]. */
    @JvmStatic
    fun CloseButton(onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.material3.IconButton(onClick = { onClick() }) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = null, tint = androidx.compose.ui.graphics.Color.White)
        }
    }

    /**
     * A tool's auto switch, composed in [composer]: "Auto" and a switch that shows [enabled]; a tap
     * anywhere on the row, its label too, runs [onClick].
     */
    @JvmStatic
    fun AutoControlItem(enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        // Beside the controls in the panel's bar (ToggleGroupContent), as wide as its label and switch.
        Row(
            Modifier.toggleable(enabled, role = Role.Switch, onValueChange = { onClick() }),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.editor_tool_auto), color = Color.White)
            Switch(enabled, null)
        }
    }

    /**
     * One control of sharpen's Manual/Move choice, composed in [composer]: [item]'s icon and label, in the accent
     * colour when [selected]; a tap runs [onClick] (the blur panel's app.beforeafter.ToolUiComponents.ControlItem draws it).
     */
    @JvmStatic
    fun ControlItemRow(item: ControlItem, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        app.beforeafter.ToolUiComponents.ControlItem(item, selected) { onClick() }
    }

    /** The application context the native helpers work in; set once the native engine is loaded. */
    @Volatile
    var appContext: android.content.Context? = null
        private set

    @JvmStatic
    fun initialize(context: android.content.Context) {
        appContext = context.applicationContext ?: context
    }

    /**
     * The video trimmer's top bar: back ([onBack]) at the start, the title, and the confirm button
     * ([onConfirm]) at the end. Its restart scope is the tree's ActionFunction2 (kind 0).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TrimmerHeader(changed: Int, composer: Composer, onBack: Function0<*>, onConfirm: Function0<*>, modifier: Modifier?) {
        val scope = composer.startRestartGroup(-1_148_902_517)
        composeIn(scope) {
            Row(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { onBack() }) {
                    Icon(painterResource(R.drawable.ic_arrow_back_24), stringResource(R.string.video_upscale_back), tint = Color.Black)
                }
                Text(stringResource(R.string.video_upscale_trim_title), color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                TextButton(onClick = { onConfirm() }) {
                    Text(stringResource(R.string.video_upscale_continue), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        scope.endRestartGroup()?.updateScope(ActionFunction2(onBack, onConfirm, modifier, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A looks preset of a STANDARD category (before/after pictures; PresetTabsContent's branch 2): the first commit's
     * preset card, app.ui.helpers.UiHelpers.presetCard, which takes the same values.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PresetRangeSlider(
        modifier: Modifier?, preset: ui.model.PresetUiModel, cardSize: Long, index: Int, isAnimating: Boolean, onClick: Function0<*>,
        durationMillis: Int, revealDurationMillis: Long, fadeDurationMillis: Long, composer: Composer, changed: Int,
    ) = app.ui.helpers.UiHelpers.presetCard(
        modifier, preset, cardSize, index, isAnimating, onClick as () -> Unit, durationMillis, revealDurationMillis, fadeDurationMillis, composer, changed,
    )

    /**
     * The sharpen tool's screen (the first commit's ComponentActionInvoker mode 0), composed in [composer]: the
     * sharpen title (the first commit's SharpenToolContent) over the first commit's panel, ToggleGroupContent mode 0
     * (the photo [image] gives, a ResultBox of its BitmapHolder, with [maskBitmap] over it while [showMask], the brush
     * canvas and brush-size bar at [brushSize] with the brush ring while [showIndicator], the strength slider at
     * [intensity] with the compare button that reports to [onCompare], the auto toggle at [autoEnabled] while
     * [autoAvailable], and [controlItems] with [selectedControl]), and Apply. Its events go to [onIntent] as sharpen's.
     */
    @JvmStatic
    fun ImageComparison(
        image: Function0<*>, brushSize: Float, intensity: Float, showIndicator: Boolean, controlItems: List<ControlItem>,
        selectedControl: PurchaseMenuOptions, showMask: Boolean, autoAvailable: Boolean, maskBitmap: BitmapHolder?, autoEnabled: Boolean,
        onCompare: (Boolean) -> Unit, onIntent: (FilterEvent) -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        TitledCompareScreen(
            { composable(ComposableHolder.sharpenLambda)() }, onIntent,
            ToggleGroupContent(
                brushSize, image, showIndicator, selectedControl as ControlItem, onIntent, showMask, maskBitmap, intensity, onCompare,
                autoAvailable, autoEnabled, controlItems, 0,
            ),
        )
    }

    // The sharpen panel's pieces under the names the first commit's ToggleGroupContent (mode 0) calls.
    /** The auto control. */
    @JvmStatic
    fun toggle(checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = AutoControlItem(checked, onClick, composer, changed)

    /** A control's button (Manual, Move). */
    @JvmStatic
    fun modeButton(item: Enum<*>, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        ControlItemRow(item as ControlItem, selected, onClick, composer, changed)

    /** The compare button beside the strength slider: held, it hands [onCompare] true, released false (inferred). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun label(modifier: Modifier, onCompare: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        app.beforeafter.ToolUiComponents.CompareButton(modifier, onCompare as (Boolean) -> Unit)
    }
}
