/*
 * A table from EnhanceStage slot to switch case number, sized to the enum and filled once at class
 * load.
 */
package talnerix;

import app.enhance.EnhanceStage;

/**
 * Maps {@link EnhanceStage} ordinals to switch case numbers.
 */
public abstract class EnhanceModeSwitchMap {
    public static final int[] $SwitchMap$app$enhance$EnhanceStage;

    static {
        // Slots 4, 5 and 11 get cases 1, 2 and 3, and every other slot stays 0.
        int[] is = new int[EnhanceStage.values().length];
        // Each write has its own try, so a NoSuchFieldError leaves only that slot at 0.
        try {
            EnhanceStage stage = EnhanceStage.BEFORE_ENHANCE;
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnhanceStage stage = EnhanceStage.BEFORE_ENHANCE;
            is[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnhanceStage stage = EnhanceStage.BEFORE_ENHANCE;
            is[11] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enhance$EnhanceStage = is;
    }
}
