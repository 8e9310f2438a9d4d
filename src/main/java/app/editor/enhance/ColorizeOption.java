/*
 * Singleton tool option named Colorize; unlike Brighten, Contrast, Crop and Filters it is created
 * with isFaceRelated true. Its EditOption enhancer is disabled, so ToolType.isEnabled returns
 * false for it.
 */
package app.editor.enhance;

public final class ColorizeOption extends ToolOption {
    public static final ColorizeOption INSTANCE = new ColorizeOption(2131231019, 2131951786, true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ColorizeOption;
    }

    @Override
    public final int hashCode() {
        return 1685757778;
    }

    @Override
    public final String toString() {
        return "Colorize";
    }

    public ColorizeOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
