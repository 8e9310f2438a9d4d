/*
 * Singleton tool option whose toString is Brighten; ToolOption gives it EditOption as enhancer,
 * whose isEnabled is false, so ToolType.isEnabled reports this option disabled and
 * isSelectableOption returns false.
 */
package app.editor.enhance;

public final class BrightenOption extends ToolOption {
    public static final BrightenOption INSTANCE = new BrightenOption(2131231018, 2131951785, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BrightenOption;
    }

    @Override
    public final int hashCode() {
        return -1783072412;
    }

    @Override
    public final String toString() {
        return "Brighten";
    }

    public BrightenOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
