/*
 * Singleton FaceEnhancer-group option whose toString is Off; it still reports enabled through
 * FaceEnhancer. Its toString matches OffStrength's, but equals tells the two apart by class.
 */
package app.editor.enhance;

public final class OffEnhanceOption extends EnhanceGroupOption {
    public static final OffEnhanceOption INSTANCE = new OffEnhanceOption(2131231379, 2131951882, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OffEnhanceOption;
    }

    @Override
    public final int hashCode() {
        return 1907057669;
    }

    @Override
    public final String toString() {
        return "Off";
    }

    public OffEnhanceOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
