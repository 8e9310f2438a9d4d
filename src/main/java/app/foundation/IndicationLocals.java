// Compose foundation's LocalIndication under the name the lowered clickable factories read.
package app.foundation;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class IndicationLocals {
    private IndicationLocals() {
    }

    public static final ProvidableCompositionLocal localIndication = IndicationKt.getLocalIndication();
}
