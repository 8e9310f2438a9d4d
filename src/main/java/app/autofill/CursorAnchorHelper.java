/*
 * A static wrapper that adds one visible line's left, top, right and bottom bounds to a platform
 * CursorAnchorInfo builder.
 */
package app.autofill;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
