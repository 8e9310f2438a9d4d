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
import app.ui.compose.CallbackAdapter
import app.ui.compose.ConstantFunction0
import tap.photo.boost.restoration.R
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.drawing.PurchaseMenuOptions
import graphics.BitmapHolder
import app.beforeafter.EditorContent
import app.beforeafter.TitledCompareScreen
import app.drawing.ChooseControl
import app.drawing.ComposableHolder
import app.drawing.ControlItem
import app.drawing.FilterEvent
import app.editor.composable

/**
 * The tree's shared composables that its lowered screens call as `UiHelpers.X(...)` (R8 merged them
 * into one class; each member is written from its callers).
 */
object UiHelpers {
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
        Row(
            Modifier.fillMaxWidth().toggleable(enabled, role = Role.Switch, onValueChange = { onClick() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.editor_tool_auto), color = Color.White, modifier = Modifier.weight(1f))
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
     * A looks preset of a STANDARD category (before/after pictures; PresetTabsContent's branch 2), composed in
     * [composer]: the preset's tile of the packed DpSize [cardSize], framed while [isAnimating] (the preset is among
     * the list's selected ids); a tap runs [onClick]. [index] and the three durations are the reveal's timing, which
     * the tile does not animate.
     */
    @JvmStatic
    fun PresetRangeSlider(
        modifier: Modifier?, preset: ui.model.PresetUiModel, cardSize: Long, index: Int, isAnimating: Boolean, onClick: Function0<*>,
        durationMillis: Int, revealDurationMillis: Long, fadeDurationMillis: Long, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        app.preload.PresetTile(preset, cardSize, isAnimating, null, modifier ?: Modifier) { onClick.invoke() }
    }

    /**
     * The sharpen tool's screen (the first commit's ComponentActionInvoker mode 0), composed in [composer]: the
     * sharpen title (the first commit's SharpenToolContent) over the compare editor's body that the blur panel
     * draws too ([image] with [maskBitmap] over it while [showMask], the Manual brush canvas at the brush size
     * [imageScale], the spinner while [isProcessing] or [isSaving], the compare button that reports to
     * [onComparePressedChanged], the strength slider at [sliderValue], the brush-size bar and [controlItems] with
     * [selectedControl]) and Apply. Its choices, painted masks and Apply go to [onIntent] as sharpen's events.
     */
    @JvmStatic
    fun ImageComparison(
        image: () -> ImageBitmap?, imageScale: Float, sliderValue: Float, isComparing: Boolean, controlItems: List<ControlItem>,
        selectedControl: PurchaseMenuOptions, isProcessing: Boolean, isSaving: Boolean, maskBitmap: BitmapHolder?, showMask: Boolean,
        onComparePressedChanged: (Boolean) -> Unit, onIntent: (FilterEvent) -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        TitledCompareScreen({ composable(ComposableHolder.sharpenLambda)() }, onIntent) { padding ->
            EditorContent(
                padding, image, imageScale, sliderValue, isComparing, controlItems, selectedControl as ControlItem, isProcessing, isSaving,
                maskBitmap?.bitmap?.asImageBitmap(), showMask, onComparePressedChanged, onIntent,
                // Sharpen's mask, strength and brush as the first commit hands them on: CallbackAdapter cases 15, 14 and 13.
                onControlChosen = { onIntent(ChooseControl(it)) }, onMaskPainted = { CallbackAdapter(15, onIntent)(it) },
                onSliderChanged = { CallbackAdapter(14, onIntent)(it) }, onBrushChanged = { CallbackAdapter(13, onIntent)(it) },
                // The brush bar's drag as ToggleGroupContent's mode 0 hands it on: ConstantFunction0 kinds 16 and 17.
                onBrushDragStart = ConstantFunction0(16, onIntent), onBrushDragStop = ConstantFunction0(17, onIntent),
            )
        }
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
