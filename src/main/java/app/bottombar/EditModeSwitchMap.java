/*
 * Builds a table sized to the number of EditMode constants that maps ordinal 0 to 1 and ordinal 1
 * to 2, leaving any later ordinal at 0.
 */
package app.bottombar;

import app.bitmaps.EditMode;

public abstract class EditModeSwitchMap {
    public static final int[] $SwitchMap$app$bitmaps$EditMode;

    static {
        int[] mapping = new int[EditMode.values().length];
        try {
            EditMode[] values = EditMode.values();
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EditMode[] values = EditMode.values();
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bitmaps$EditMode = mapping;
    }
}
