/*
 * Switch lookup table sized to the number of SaveMode constants. Entry 0 is set to 1 and every
 * other entry stays 0.
 */
package app.preview;

import app.common.ModeOption;

import ui.model.SaveMode;

public abstract class SaveModeMapping {

    public static final int[] $SwitchMap$ui$model$SaveMode;

    static {
        int[] map = new int[SaveMode.values().length];
        try {
            ModeOption mode = SaveMode.BASIC;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        $SwitchMap$ui$model$SaveMode = map;
    }
}
