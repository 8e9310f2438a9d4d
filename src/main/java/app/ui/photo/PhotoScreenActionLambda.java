/*
 * Replays one of two photo grid composables with a captured modifier and two ints. The chosen
 * constructor fixes the variant. Variant 0 draws a thumbnail, and variant 1 draws a placeholder.
 */
package app.ui.photo;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoScreenActionLambda implements Function2 {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final Modifier $modifier;
    public final int $position;
    public final int $page;

    public PhotoScreenActionLambda(Modifier modifier, int position, int page) {
        // The three-argument form always selects the placeholder path.
        this.variant = 1;
        this.$modifier = modifier;
        this.$position = position;
        this.$page = page;
    }

    public PhotoScreenActionLambda(Modifier modifier, int position, int page, int i) {
        // The four-argument form always selects the thumbnail path.
        this.variant = 0;
        this.$modifier = modifier;
        this.$position = position;
        this.$page = page;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int flags = runtime.ComposeUtils.updateChangedFlags(7);
                int position = this.$position;
                int page = this.$page;
                grid.PhotoGridRenderer.renderPhotoThumbnail(this.$modifier, position, page, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // On this path the page field feeds the flags instead of the renderer. For
                // example, page 6 gives 6 | 1 = 7.
                int flags = runtime.ComposeUtils.updateChangedFlags(this.$page | 1);
                Modifier modifier = this.$modifier;
                grid.PhotoGridRenderer.renderPhotoPlaceholder(this.$position, flags, composer, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
