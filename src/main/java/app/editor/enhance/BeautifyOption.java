/*
 * Singleton Selectable that every ToolResult returns as its enhancer; because isEnabled here is
 * fixed at false, ToolType.isEnabled reports tools such as SlimTool as disabled.
 */
package app.editor.enhance;

public final class BeautifyOption extends ToolType implements Selectable {
    public static final BeautifyOption INSTANCE = new BeautifyOption(2131231363, 2131952328, false);

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All BeautifyOption objects compare equal, matching the constant hashCode.
        return obj instanceof BeautifyOption;
    }

    @Override
    public final int hashCode() {
        return 671269752;
    }

    @Override
    public final String toString() {
        return "Beautify";
    }

    public BeautifyOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
