/*
 * Singleton LowLightFix tool that is a LoaderStatus without an OptionProvider; with no enhancer,
 * ToolType.isEnabled falls back to true, and isSelectableOption is true because of LoaderStatus.
 */
package app.editor.enhance;

public final class LowLightFix extends ToolType implements LoaderStatus {
    public static final LowLightFix INSTANCE = new LowLightFix(2131231381, 2131952335, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LowLightFix;
    }

    @Override
    public final int hashCode() {
        return 1191471802;
    }

    @Override
    public final String toString() {
        return "LowLightFix";
    }

    public LowLightFix(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
