/*
 * Singleton Selectable that every ToolOption, such as Crop or Filters, returns as its enhancer.
 * Its isEnabled is hard-wired to false, which ToolType.isEnabled passes on to those options, and
 * since it is not a LoaderStatus they are not selectable options either.
 */
package app.editor.enhance;

public final class EditOption extends ToolType implements Selectable {
    public static final EditOption INSTANCE = new EditOption(2131231376, 2131952331, false);

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EditOption;
    }

    @Override
    public final int hashCode() {
        return -1826618429;
    }

    @Override
    public final String toString() {
        return "Edit";
    }

    public EditOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
