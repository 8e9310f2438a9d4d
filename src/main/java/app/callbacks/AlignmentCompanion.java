// Compose's alignments under the names the lowered boost dialogs read (AlignmentCompanion.*).
package app.callbacks;

import androidx.compose.ui.Alignment;

public final class AlignmentCompanion {
    private AlignmentCompanion() {
    }

    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
}
