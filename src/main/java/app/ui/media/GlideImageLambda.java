/*
 * Keeps the display flags, an id and a sticker-selection callback, and on each invoke passes them
 * unchanged, with the Composer and flags computed from 1, to com.bumptech.glide.c_2.g. The second
 * argument is unboxed as a Number, so a null or non-numeric value throws before the call.
 */
package app.ui.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class GlideImageLambda implements Function2 {

    public final boolean $disableAutoPlay;
    public final boolean $showSticker;
    public final boolean $showBoth;
    public final int $defaultId;
    public final Function1 $onStickerSelect;

    public GlideImageLambda(boolean disableAutoPlay, boolean showSticker, boolean showBoth, int defaultId, Function1 onStickerSelect, int i) {
        this.$disableAutoPlay = disableAutoPlay;
        this.$showSticker = showSticker;
        this.$showBoth = showBoth;
        this.$defaultId = defaultId;
        this.$onStickerSelect = onStickerSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = runtime.ComposeUtils.updateChangedFlags(1);
        Function1 function1 = this.$onStickerSelect;
        com.bumptech.glide.c_2.g(this.$disableAutoPlay, this.$showSticker, this.$showBoth, this.$defaultId, function1, composer, flags);
        return Unit.INSTANCE;
    }
}
