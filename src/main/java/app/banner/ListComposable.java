/*
 * Draws ToolSheets.ToolList when mode is 0, and ToolSheets.ToolGrid for any other mode, as a
 * Function2 taking a composer and flags. Both calls receive the same six captured arguments. The
 * caller's flags are read but ignored, and both branches build the changed mask from the constant
 * 7 through updateChangedFlags.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import paywall.PaywallLevel;

import app.presets.ui.ToolSheets;

public final class ListComposable implements Function2 {
    public final int mode;
    public final Modifier $previewRepository;
    public final List $types;
    public final PaywallLevel $data;
    public final boolean $onRequestSkuPrices;
    public final boolean $mapping;
    public final Function1 $colorAdjust;

    /**
     * The flags parameter is not kept. Only mode decides which sheet is drawn, so a mode of 2 or
     * -1 draws the grid just as 1 does.
     */
    public ListComposable(Modifier previewRepository, List types, PaywallLevel data, boolean onRequestSkuPrices, boolean mapping, Function1 colorAdjust, int flags, int mode) {
        this.mode = mode;
        this.$previewRepository = previewRepository;
        this.$types = types;
        this.$data = data;
        this.$onRequestSkuPrices = onRequestSkuPrices;
        this.$mapping = mapping;
        this.$colorAdjust = colorAdjust;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // Apart from the composable called, the two branches are identical, so an argument change
        // must be made in both.
        if (this.mode == 0) {
            Composer composer = (Composer) rawComposer;
            ((Number) rawFlags).intValue();
            int changed = ComposeRuntime.updateChangedFlags(7);
            ToolSheets.ToolList(this.$previewRepository, this.$types, this.$data, this.$onRequestSkuPrices, this.$mapping, this.$colorAdjust, composer, changed);
            return Unit.INSTANCE;
        } else {
            Composer composer = (Composer) rawComposer;
            ((Number) rawFlags).intValue();
            int changed = ComposeRuntime.updateChangedFlags(7);
            ToolSheets.ToolGrid(this.$previewRepository, this.$types, this.$data, this.$onRequestSkuPrices, this.$mapping, this.$colorAdjust, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
