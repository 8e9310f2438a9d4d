// Compose's empty Modifier under the name the lowered code reads (ModifierCompanion.INSTANCE / instance).
package app.compose.core;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = INSTANCE;

    private ModifierCompanion() {
    }
}
