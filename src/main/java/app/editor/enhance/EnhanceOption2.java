/*
 * Singleton FaceEnhancer-group option whose toString is Enhance; FaceEnhancer is enabled and a
 * LoaderStatus, so ToolType returns true from both isEnabled and isSelectableOption for it.
 */
package app.editor.enhance;

public final class EnhanceOption2 extends EnhanceGroupOption {
    public static final EnhanceOption2 INSTANCE = new EnhanceOption2(2131231378, 2131951881, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnhanceOption2;
    }

    @Override
    public final int hashCode() {
        return 580009540;
    }

    @Override
    public final String toString() {
        return "Enhance";
    }

    public EnhanceOption2(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
