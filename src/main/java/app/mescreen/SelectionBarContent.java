/*
 * A recomposition callback that redraws UpscaleScreenKt.SelectedContentPanel with the modifier,
 * selection mode, selected contents, top inset and onEvent captured at construction. It also
 * passes the two stored ints back on each call.
 */
package app.mescreen;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import androidx.compose.ui.Modifier;
import app.beforeafter.UpscaleScreenKt;
import ui.model.MeContentUI;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionBarContent implements Function2 {
    public final Modifier $modifier;
    public final float $topInset;
    public final int $modifier$1;
    public final boolean $isSelectionMode;
    public final int $count;
    public final Set<MeContentUI> $selectedContents;
    public final Function1<SelectionEvent, Unit> $onEvent;

    /**
     * $count is later passed through updateChangedFlags, and $modifier$1 is passed unchanged as
     * the final argument of SelectedContentPanel.
     */
    public SelectionBarContent(Modifier $modifier, boolean $isSelectionMode, Set $selectedContents, float $topInset, Function1 $onEvent, int $count, int $modifier$1) {
        this.$modifier = $modifier;
        this.$isSelectionMode = $isSelectionMode;
        this.$selectedContents = $selectedContents;
        this.$topInset = $topInset;
        this.$onEvent = $onEvent;
        this.$count = $count;
        this.$modifier$1 = $modifier$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        // Sets bit 0 of the saved value before ComposeRuntime.updateChangedFlags; for example, 4
        // becomes 5.
        int $count = ComposeRuntime.updateChangedFlags(this.$count | 1);
        UpscaleScreenKt.SelectedContentPanel(this.$modifier,this. $isSelectionMode, $selectedContents, $topInset, $onEvent, p0, $count, $modifier$1);
        return Unit.INSTANCE;
    }
}
