package app.ui.util2

import androidx.compose.runtime.Composer
import app.background.tasks.StockCleanupEvent
import graphics.BitmapHolder
import app.background.tasks.SmoothToolContents
import app.drawing.ToggleGroupContent
import app.beforeafter.TitledCompareScreen
import app.drawing.ControlItem
import app.drawing.FilterEvent
import app.editor.composable
import app.support.composeIn
import app.ui.util.UiHelpers
import androidx.compose.foundation.combinedClickable

/**
 * The tree's shared composables that its lowered screens call as `MiscUtils.X(...)` (R8 merged them
 * into one class; each member is written from its callers).
 */
object MiscUtils {
    /** One control of smooth's Manual/Move choice: the same item as UiHelpers.ControlItemRow. */
    @JvmStatic
    fun ControlIcon(item: ControlItem, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        UiHelpers.ControlItemRow(item, selected, onClick, composer, changed)

    /** The tool's auto switch: the same row as UiHelpers.AutoControlItem. */
    @JvmStatic
    fun AutoControlItem(enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        UiHelpers.AutoControlItem(enabled, onClick, composer, changed)

    /**
     * The smooth tool's screen (the first commit's ComponentActionInvoker mode 1), composed in [composer]: the
     * smooth title (the first commit's SmoothToolContent) over the first commit's panel, ToggleGroupContent mode 1
     * (its arguments as UiHelpers.ImageComparison's), and Apply. Its events go to [onIntent] as smooth's.
     */
    @JvmStatic
    fun ComparisonScreen(
        image: Function0<*>, brushSize: Float, intensity: Float, showIndicator: Boolean, controlItems: List<ControlItem>,
        selectedControl: StockCleanupEvent, showMask: Boolean, autoAvailable: Boolean, maskBitmap: BitmapHolder?, autoEnabled: Boolean,
        onCompare: (Boolean) -> Unit, onIntent: (FilterEvent) -> Unit, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        TitledCompareScreen(
            { composable(SmoothToolContents.content)() }, onIntent,
            ToggleGroupContent(
                brushSize, image, showIndicator, selectedControl as ControlItem, onIntent, showMask, maskBitmap, intensity, onCompare,
                autoAvailable, autoEnabled, controlItems, 1,
            ),
        )
    }

    /** The rows the connection's last statement changed (Room's count after an UPDATE). */
    @JvmStatic
    fun changedRowCount(connection: androidx.sqlite.SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(connection)

    // The smooth panel's pieces under the names the first commit's ToggleGroupContent (mode 1) calls: UiHelpers' own.
    @JvmStatic
    fun toggle(checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = AutoControlItem(checked, onClick, composer, changed)

    @JvmStatic
    fun modeButton(item: Enum<*>, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        UiHelpers.modeButton(item, selected, onClick, composer, changed)

    @JvmStatic
    fun label(modifier: androidx.compose.ui.Modifier, onCompare: Function1<*, *>, composer: Composer, changed: Int) =
        UiHelpers.label(modifier, onCompare, composer, changed)

    /**
     * MultiModeInvokeLambda mode 0's composable (its only call; no file builds that mode), written from the values it
     * hands on: [label] with [enabledText] while [enabled], else [disabledText], and [limit] when given; a tap hands
     * the limit to [onPeriodSelected], a long press runs [onLongClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProgressBar(
        enabled: Boolean, label: String, enabledText: String, disabledText: String, limit: Int?,
        onPeriodSelected: Function1<*, *>, onLongClick: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.combinedClickable(
                onLongClick = { onLongClick.invoke() },
            ) { (onPeriodSelected as (Int?) -> Any?).invoke(limit) },
        ) {
            androidx.compose.material3.Text(label)
            androidx.compose.material3.Text(if (enabled) enabledText else disabledText)
            if (limit != null) androidx.compose.material3.Text(limit.toString())
        }
    }

    /**
     * A divider line over [modifier] (Modifier when bit 0 of [defaults] is set): material3's
     * HorizontalDivider. Only DispatchLambda (variant 0, its restart scope) names it; nothing in the
     * tree shows more of it, so it is the plainest divider.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Divider(changed: Int, defaults: Int, composer: Composer, modifier: androidx.compose.ui.Modifier?) {
        val scope = composer.startRestartGroup(-1_127_660_372)
        val applied = if (defaults and 1 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier
        composeIn(scope) { androidx.compose.material3.HorizontalDivider(applied) }
        scope.endRestartGroup()?.updateScope(
            app.colorize.DispatchLambda(modifier, changed, defaults, 0) as (Composer, Int) -> Unit,
        )
    }
}
