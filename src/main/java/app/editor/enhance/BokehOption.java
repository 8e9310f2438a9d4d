/*
 * Singleton enhancer that every StrengthOption returns from getEnhancer; being enabled and a
 * LoaderStatus, it makes ToolType report each strength level as enabled and isSelectableOption
 * true.
 */
package app.editor.enhance;

public final class BokehOption extends ToolType implements LoaderStatus, Selectable {
    public static final BokehOption INSTANCE = new BokehOption(2131231369, 2131952329, false);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any BokehOption equals any other, which agrees with the fixed hashCode.
        return obj instanceof BokehOption;
    }

    @Override
    public final int hashCode() {
        return -793037752;
    }

    @Override
    public final String toString() {
        return "Bokeh";
    }

    public BokehOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
