/*
 * Singleton Colors tool that implements LoaderStatus but not OptionProvider: getEnhancer2 returns
 * null, so ToolType.isEnabled returns true, and isSelectableOption is true from LoaderStatus
 * alone.
 */
package app.editor.enhance;

public final class ColorsOption extends ToolType implements LoaderStatus {
    public static final ColorsOption INSTANCE = new ColorsOption(2131231375, 2131952330, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ColorsOption;
    }

    @Override
    public final int hashCode() {
        return 1214302441;
    }

    @Override
    public final String toString() {
        return "Colors";
    }

    public ColorsOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
