/*
 * Singleton Filters tool option; it takes EditOption as enhancer through ToolOption, so it reads
 * as disabled. equals matches any FiltersOption, and hashCode stays constant so the two agree.
 */
package app.editor.enhance;

public final class FiltersOption extends ToolOption {
    public static final FiltersOption INSTANCE = new FiltersOption(2131231022, 2131951789, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FiltersOption;
    }

    @Override
    public final int hashCode() {
        return 1575420826;
    }

    @Override
    public final String toString() {
        return "Filters";
    }

    public FiltersOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
