/*
 * Builds two static tables indexed by enum ordinal: PresetMode ordinals 0 and 2 map to 1 and 2,
 * PreviewMode ordinal 2 maps to 1, and every other slot stays 0. Each write sits in its own try,
 * so a NoSuchFieldError skips only that entry.
 */
package app.preload;

import ui.model.PresetMode;
import ui.model.PreviewMode;

// Ordinal lookup tables for switches over PresetMode and PreviewMode
public abstract class ModeSwitchMaps {
    public static final int[] $SwitchMap$ui$model$PresetMode;
    public static final int[] $SwitchMap$ui$model$PreviewMode;

    static {
        int[] presetModes = new int[PresetMode.values().length];
        try {
            Object companion = PresetMode.Companion;
            presetModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = PresetMode.Companion;
            presetModes[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$model$PresetMode = presetModes;
        int[] previewModes = new int[PreviewMode.values().length];
        try {
            Object companion = PreviewMode.Companion;
            previewModes[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$model$PreviewMode = previewModes;
    }
}
