// Compose's empty Modifier under the name the lowered boost dialogs read (ModifierCompanion.INSTANCE).
package app.callbacks;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    public static final Modifier INSTANCE = Modifier.Companion;
}
