/*
 * Stores every argument of renderMediaItem, including the two long values, and replays that call
 * with the Composer when invoked. This lets Compose run the same item again with identical inputs.
 * The flags are computed from 1 and do not come from the invoke arguments.
 */
package app.ui.media;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class MediaItemLambda implements Function2 {

    public final int $startIndex;
    public final int $endIndex;
    public final boolean $isPremium;
    public final Function0 $onItemClick;
    public final Modifier $modifier;
    public final int $index;
    public final long $currentPosition;
    public final long $duration;

    public MediaItemLambda(int startIndex, int endIndex, boolean isPremium, Function0 onItemClick, Modifier modifier, int index, long currentPosition, long duration, int i2) {
        this.$startIndex = startIndex;
        this.$endIndex = endIndex;
        this.$isPremium = isPremium;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$index = index;
        this.$currentPosition = currentPosition;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are computed from the constant 1, so the replayed call gets the same flags
        // every time.
        int flags = runtime.ComposeUtils.updateChangedFlags(1);
        long currentPosition = this.$currentPosition;
        long duration = this.$duration;
        items.MediaItemView.renderMediaItem(this.$startIndex, this.$endIndex, this.$isPremium, this.$onItemClick, this.$modifier, this.$index, currentPosition, duration, composer, flags);
        return Unit.INSTANCE;
    }
}
