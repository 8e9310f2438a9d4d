package layouts;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Box measure policies as the lowered Box layouts ask for them (layout.BoxLayout's). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** The Box measure policy for the alignment. */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
