/*
 * Captures the full argument set of an image comparison panel and replays it as a two-argument
 * composable lambda. The mode field selects one of three panel composables, and each takes the
 * same twelve values in the same order. The only parameter that differs is the item. It is stored
 * as a plain Enum and cast at call time to the enum type the chosen panel expects. Compose
 * supplies the Composer and a changed-flags int. That int is read and dropped in favour of freshly
 * computed flags.
 */
package app.drawing;

import java.util.List;

import app.background.tasks.StockCleanupEvent;
import app.beforeafter.TabInfo;
import app.beforeafter.ToolUiComponents;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.util.UiHelpers;
import app.ui.util2.MiscUtils;
import graphics.BitmapHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentActionInvoker implements Function2 {
    public final int mode;
    public final boolean $clientLocked;
    public final float $defaultValue;
    public final boolean $defaultVisible;
    public final boolean $enabled;
    /**
     * Stored as Enum so one class can serve all three panels. The mode must match the item's real
     * type, or the cast in invoke throws ClassCastException.
     */
    public final Enum $item;
    public final List $options;
    public final BitmapHolder $preset;
    public final float $progress;
    public final Function0 $tag;
    public final boolean $selected;
    public final Function1 $toggle;
    public final Function1 $updateLabel;

    /**
     * Arguments arrive in the order the panels take them, tag first and toggle last. Only i2
     * becomes mode.
     */
    public ComponentActionInvoker(Function0 function0, float f, float f2, boolean z, List list, Enum item, boolean z2, boolean z3, BitmapHolder bitmapHolder, boolean z4, Function1 function1, Function1 function12, int i, int i2) {
        this.mode = i2;
        this.$tag = function0;
        this.$defaultValue = f;
        this.$progress = f2;
        this.$enabled = z;
        this.$options = list;
        this.$item = item;
        this.$selected = z2;
        this.$defaultVisible = z3;
        this.$preset = bitmapHolder;
        this.$clientLocked = z4;
        this.$updateLabel = function1;
        this.$toggle = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer2 = (Composer) obj;
        // Mode 0 expects a PurchaseMenuOptions item and mode 1 a StockCleanupEvent. Every other
        // mode expects a TabInfo.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                Object obj3 = this.$item;
                UiHelpers.ImageComparison(this.$tag, this.$defaultValue, this.$progress, this.$enabled, this.$options, (PurchaseMenuOptions) obj3, this.$selected, this.$defaultVisible, this.$preset, this.$clientLocked, this.$updateLabel, this.$toggle, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                Object obj4 = this.$item;
                MiscUtils.ComparisonScreen(this.$tag, this.$defaultValue, this.$progress, this.$enabled, this.$options, (StockCleanupEvent) obj4, this.$selected, this.$defaultVisible, this.$preset, this.$clientLocked, this.$updateLabel, this.$toggle, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Object obj5 = this.$item;
                ToolUiComponents.ComparePanel(this.$tag, this.$defaultValue, this.$progress, this.$enabled, this.$options, (TabInfo) obj5, this.$selected, this.$defaultVisible, this.$preset, this.$clientLocked, this.$updateLabel, this.$toggle, composer2, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
