/*
 * Stores the twelve arguments of one call to d_2.i and repeats that call with the given Composer
 * whenever invoke runs. The arguments are a content object, a back callback, a title, boolean
 * flags, a count, a selection holder, a select callback and two int bit sets. $changed is passed
 * on with bit 0 set and run through updateChangedFlags, while $flags is passed unchanged.
 */
package app.ui.compose2;

import app.compose.core.LayoutContent;
import app.ui.misc.ValueHolder;
import com.bumptech.glide.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ConfigContentLambda implements Function2 {
    public final LayoutContent content;
    public final Function0 onBack;
    public final String title;
    public final boolean enabled;
    public final int count;
    public final boolean $isSelected;
    public final ValueHolder selection;
    public final boolean showCount;
    public final boolean multiSelect;
    public final Function1 onSelect;
    /**
     * $changed and $flags are bit sets that are forwarded to d_2.i, not screen data.
     */
    public final int $changed;
    public final int $flags;

    public ConfigContentLambda(LayoutContent layoutContent, Function0 function0, String str, boolean z, int i, boolean z2, ValueHolder valueHolder, boolean z3, boolean z4, Function1 function1, int i2, int i3) {
        this.content = layoutContent;
        this.onBack = function0;
        this.title = str;
        this.enabled = z;
        this.count = i;
        this.$isSelected = z2;
        this.selection = valueHolder;
        this.showCount = z3;
        this.multiSelect = z4;
        this.onSelect = function1;
        this.$changed = i2;
        this.$flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.$changed;
        // Only $changed is rewritten; $flags reaches d_2.i exactly as it was stored, and invoke's
        // second argument is never read.
        int updatedFlags = ComposeUtils.updateChangedFlags(i | 1);
        d_2.i(this.content, this.onBack, this.title, this.enabled, this.count, this.$isSelected, this.selection, this.showCount, this.multiSelect, this.onSelect, composer, updatedFlags, this.$flags);
        return Unit.INSTANCE;
    }
}
