/*
 * Renders one row of a lazy list of videos. Given the item scope, the row index, a Composer and
 * change flags, it reads the Uri and int pair at that index and draws it with renderVideoItem.
 * Every row shares the captured paddings, modifier action, player, click callback and position
 * state. The player goes only to the row whose index equals the position state's current value,
 * and every other row gets null. The change flags decide whether the row is drawn again or
 * skipped.
 */
package app.ui.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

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

public final class ExoPlayerItemLambda extends AbstractLambda implements QuadArgFunction {

    public final List $videoList;
    public final ExoPlayer $player;
    public final float $endPadding;
    public final float $startPadding;
    public final DeferredAction $modifier;
    public final IntState $currentPosition;
    public final Function0 $onItemClick;

    public ExoPlayerItemLambda(List list, float startPadding, float endPadding, DeferredAction modifier, ExoPlayer player, Function0 function0, IntState currentPosition) {
        super(4);
        this.$videoList = list;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$modifier = modifier;
        this.$player = player;
        this.$onItemClick = function0;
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
        // The mask 147 covers bits 1, 2, 16 and 128. Take a caller that passes 128 with bit 1
        // clear, where both checks recorded "unchanged" (2 and 16): the result is 146, so the test
        // is false and the group may be skipped. If the index changed, 32 replaces 16, giving 162
        // & 147 = 130, and the test is true.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // The index must lie inside the list, or get throws.
            Pair pair = (Pair) this.$videoList.get(index);
            // startReplaceableGroup must be matched by the endGroup call after the row is drawn.
            composer.startReplaceableGroup(-876780815);
            Uri uri = (Uri) pair.component1();
            int itemValue = ((Number) pair.component2()).intValue();
            Modifier modifierWithPadding = components.ItemComponents.withPadding(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.m(ModifierCompanion.instance, this.$startPadding), this.$endPadding), theme.Spacing.dp(12));

            DeferredAction modifier = this.$modifier;

            ComposedModifierFactory modifierFactory = new ComposedModifierFactory(modifier, 4);
            Modifier composedModifier = ComposedModifiers.composed(modifierWithPadding, modifierFactory);

            Function0 onClick = this.$onItemClick;
            boolean z = index == this.$currentPosition.getValue();
            ExoPlayer player = this.$player;
            // The player is passed only for the current row.
            components.ItemComponents.renderVideoItem(composedModifier, uri, itemValue, z ? player : null, onClick, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
