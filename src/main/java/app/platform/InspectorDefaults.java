// Compose's NoInspectorInfo under the name the lowered composed modifiers read.
package app.platform;

import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;

public final class InspectorDefaults {
    private InspectorDefaults() {
    }

    public static final Function1 none = InspectableValueKt.getNoInspectorInfo();
}
