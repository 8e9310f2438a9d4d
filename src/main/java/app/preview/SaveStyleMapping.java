/*
 * Switch lookup table sized to the number of PresetType constants. Entry 2 is set to 1 and the
 * rest stay 0; a NoSuchFieldError on STANDARD leaves all entries 0.
 */
package app.preview;

import app.common.TypeOption;

import ui.model.PresetType;

public abstract class SaveStyleMapping {

    public static final int[] $SwitchMap$ui$model$PresetType;

    static {
        int[] map = new int[PresetType.values().length];
        try {
            TypeOption type = PresetType.STANDARD;
            map[2] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        $SwitchMap$ui$model$PresetType = map;
    }
}
