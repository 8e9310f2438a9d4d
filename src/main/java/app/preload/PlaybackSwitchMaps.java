/*
 * Static table from PresetType ordinal to branch number: ordinal 1 gives 1, ordinal 2 gives 2 and
 * the rest give 0. PresetTabsContent switches on it to choose the player, the slider or the plain
 * item.
 */
package app.preload;

import ui.model.PresetType;

// Ordinal lookup table for switches over PresetType
public abstract class PlaybackSwitchMaps {
    public static final int[] $SwitchMap$ui$model$PresetType;

    static {
        int[] presetTypes = new int[PresetType.values().length];
        try {
            Object companion = PresetType.Companion;
            presetTypes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = PresetType.Companion;
            presetTypes[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$model$PresetType = presetTypes;
    }
}
