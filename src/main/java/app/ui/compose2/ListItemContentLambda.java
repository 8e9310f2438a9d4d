/*
 * Draws one cell of a lazy grid of picker images. From the cell index it takes the image in items
 * and calls d_2.g with the config's item size, the shared selected flag, the label and the
 * callback. The selection index it passes is the image's position in the list held by state, or
 * null.
 */
package app.ui.compose2;

import app.functional.AbstractLambda;
import common.ImmutableHolder;
import com.bumptech.glide.d_2;
import functions.arity.QuadArgFunction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import media.picker.MediaPickerImageModel;
import androidx.compose.runtime.Composer;

public final class ListItemContentLambda extends AbstractLambda implements QuadArgFunction {
    public final GridConfig config;
    public final List items;
    public final String label;
    public final Function1 onSelect;
    public final boolean selected;
    public final ImmutableHolder state;

    public ListItemContentLambda(List list, GridConfig gridConfig, boolean z, ImmutableHolder valueHolder, String str, Function1 function1) {
        super(4);
        this.items = list;
        this.config = gridConfig;
        this.selected = z;
        this.state = valueHolder;
        this.label = str;
        this.onSelect = function1;
    }

    @Override // functions.arity.QuadArgFunction
    public final Object apply4(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope itemScope = (LazyGridItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        int dirty;
        // When the caller left the scope bits unset, this records 4 if the item scope changed and
        // 2 if it did not; the index bits under mask 48 are filled the same way with 32 or 16.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The cell counts as skippable only when dirty & 147 equals 146. For example, flags 0 with
        // an unchanged scope and index gives dirty 2 | 16 = 18, and 18 & 147 is 18, not 146, so
        // the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            MediaPickerImageModel mediaPickerImageModel = (MediaPickerImageModel) this.items.get(index);
            composer.startReplaceGroup(1147487636);
            GridConfig gridConfig = this.config;
            ImmutableHolder valueHolder = this.state;
            Integer selectionIndex;
            if (valueHolder != null) {
                List selectedList = (List) valueHolder.value;
                if (selectedList != null) {
                    // indexOf relies on equals. An image at position 0 yields 0, an absent image
                    // yields -1, which becomes null, and a null holder or null list also yields
                    // null.
                    int indexOf = selectedList.indexOf(mediaPickerImageModel);
                    selectionIndex = indexOf < 0 ? null : Integer.valueOf(indexOf);
                } else {
                    selectionIndex = null;
                }
            } else {
                selectionIndex = null;
            }
            d_2.g(null, gridConfig.itemSize, mediaPickerImageModel, this.selected, selectionIndex, this.label, this.onSelect, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
