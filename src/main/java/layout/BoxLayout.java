// Compose foundation's Box as the lowered Box layouts call it: the box itself, an empty box and
// its measure policy.
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

public final class BoxLayout {
    private BoxLayout() {
    }

    /** Box(modifier, contentAlignment) { content }; default bit 2 is the default alignment, bit 4 no min-constraint propagation. */
    public static void box(Modifier modifier, Alignment alignment, Function3 content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, alignment, false, content, composer, changed, defaults | 4);
    }

    /** A Box with no content. */
    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** The Box measure policy for the alignment. */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
