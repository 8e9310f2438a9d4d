/*
 * Keeps the arguments of one call to d_2.g and repeats that call with the given Composer on each
 * invoke. The arguments are a modifier, item size, MediaPickerImageModel, selected flag, optional
 * selection index, label and select callback. The stored $changed bits are forwarded with bit 0
 * set after passing through updateChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import com.bumptech.glide.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import media.picker.MediaPickerImageModel;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ItemContentLambda implements Function2 {
    public final int $changed;
    public final Modifier modifier;
    public final float itemSize;
    public final MediaPickerImageModel image;
    public final boolean selected;
    /**
     * May be null because it is an Integer; ListItemContentLambda passes null for an image that is
     * not in the selected list when it calls d_2.g.
     */
    public final Integer selectionIndex;
    public final String label;
    public final Function1 onSelect;

    public ItemContentLambda(Modifier modifier, float f, MediaPickerImageModel mediaPickerImageModel, boolean z, Integer num, String str, Function1 function1, int i) {
        this.modifier = modifier;
        this.itemSize = f;
        this.image = mediaPickerImageModel;
        this.selected = z;
        this.selectionIndex = num;
        this.label = str;
        this.onSelect = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.$changed;
        int updatedFlags = ComposeUtils.updateChangedFlags(i | 1);
        d_2.g(this.modifier, this.itemSize, this.image, this.selected, this.selectionIndex, this.label, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
