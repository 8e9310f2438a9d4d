/*
 * Composable callback that renders UiComponents.TabRow from the modifier, card list and other
 * values captured at construction. invoke takes the composer from its first argument and forwards
 * everything in a single call.
 */
package app.grid;

import app.beforeafter.UiComponents;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.Modifier2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridUpdateAction implements Function2 {

    public final Modifier2 historyModifier;
    public final List cards;
    public final int interactionSource;
    public final long loadingPlaceholderHeight;
    public final long ratingModifier;
    public final Function1 shareStateHolder;

    public GridUpdateAction(Modifier2 historyModifier, List cards, int interactionSource, long loadingPlaceholderHeight, long ratingModifier, Function1 shareStateHolder, int i) {
        this.historyModifier = historyModifier;
        this.cards = cards;
        this.interactionSource = interactionSource;
        this.loadingPlaceholderHeight = loadingPlaceholderHeight;
        this.ratingModifier = ratingModifier;
        this.shareStateHolder = shareStateHolder;
    }

    @Override
    public final Object invoke(Object v0, Object v1) {
        // The first argument must be a Composer, and any other type fails with ClassCastException.
        Composer composer = (Composer) v0;
        ((Number) v1).intValue();
        // The changed flags passed to TabRow are computed as ComposeRuntime.updateChangedFlags(1)
        // each time invoke runs.
        int key = ComposeRuntime.updateChangedFlags(1);
        UiComponents.TabRow(this.historyModifier, this.cards, this.interactionSource, this.loadingPlaceholderHeight, this.ratingModifier, this.shareStateHolder, composer, key);
        // Returns Unit.INSTANCE because Function2 must return a value even when it is called only
        // for its effect.
        return Unit.INSTANCE;
    }
}
