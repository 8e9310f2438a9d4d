/*
 * Renders one row of a lazy list of pairs of ints. It looks up the pair at the given index and
 * draws it with renderMediaItem, marking it current when the index equals the position state.
 * Every row shares the captured paddings, modifier action and click callback. The change flags
 * decide whether the row is drawn again or skipped.
 */
package app.ui.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;

import app.welratro.ComposedModifierFactory;

import app.functional.AbstractLambda;

import app.render.DeferredAction;

import functions.arity.QuadArgFunction;

import lazy.ItemScope;

import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListItemsLambda extends AbstractLambda implements QuadArgFunction {

    public final List $gifList;
    public final float $endPadding;
    public final float $startPadding;
    public final DeferredAction $modifier;
    public final IntState $currentPosition;
    public final Function0 $onItemClick;

    public ListItemsLambda(List list, float startPadding, float endPadding, DeferredAction modifier, Function0 onItemClick, IntState currentPosition) {
        super(4);
        this.$gifList = list;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$modifier = modifier;
        this.$onItemClick = onItemClick;
        this.$currentPosition = currentPosition;
    }

    @Override
    public final Object apply4(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Record whether the item scope and the index have changed.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // With 147 covering bits 1, 2, 16 and 128: both parts unchanged plus caller bit 128 gives
        // 146, so the test is false. A changed scope sets 4 instead of 2, giving 148 & 147 = 144,
        // so the test is true.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // An index outside the list makes get throw.
            Pair pair = (Pair) this.$gifList.get(index);
            composer.startReplaceableGroup(-69846860);
            int startIndex = ((Number) pair.component1()).intValue();
            int endIndex = ((Number) pair.component2()).intValue();
            // Only the row at the current position gets true.
            boolean isCurrent = this.$currentPosition.getValue() == index;
            ModifierCompanion companion = ModifierCompanion.instance;
            float startPadding = this.$startPadding;
            Modifier sized = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.m(companion, startPadding), this.$endPadding);
            Modifier modifierWithPadding = components.ItemComponents.withPadding(sized, theme.Spacing.dp(12));
            DeferredAction modifier = this.$modifier;

            // The 3 passed here selects a different factory case from the 4 used for video rows.
            ComposedModifierFactory factory = new ComposedModifierFactory(modifier, 3);
            Modifier itemModifier = ComposedModifiers.composed(modifierWithPadding, factory);
            Function0 onClick = this.$onItemClick;
            // The trailing zeros fill the index, the two long values and the flags of
            // renderMediaItem.
            items.MediaItemView.renderMediaItem(startIndex, endIndex, isCurrent, onClick, itemModifier, 0, 0L, 0L, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
