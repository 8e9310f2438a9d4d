package app.editor.enhance;

/**
 * The base of the editor tools. Every subclass shown is a singleton whose equals compares only the
 * type.
 */
public abstract class ToolType {

    public final int iconRes;

    public final boolean isFaceRelated;

    public final int titleRes;

    public ToolType(int iconRes, int titleRes, boolean isFaceRelated) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.isFaceRelated = isFaceRelated;
    }

    /**
     * Returns null for a tool that is not an OptionProvider.
     */
    public final Selectable getEnhancer2() {
        OptionProvider optionProvider = this instanceof OptionProvider ? (OptionProvider) this : null;
        if (optionProvider != null) {
            return optionProvider.getEnhancer();
        }
        return null;
    }

    // True when this tool, or the enhancer it belongs to, is a LoaderStatus.
    public final boolean isSelectableOption() {
        if (!(this instanceof LoaderStatus)) {
            OptionProvider optionProvider = this instanceof OptionProvider ? (OptionProvider) this : null;
            if (!((optionProvider != null ? optionProvider.getEnhancer() : null) instanceof LoaderStatus)) {
                return false;
            }
        }
        return true;
    }

    /** The option's label (its title), as its button shows it. */
    public final int getLabel() {
        return this.titleRes;
    }

    /** The option's icon, as its button shows it. */
    public final int getIcon() {
        return this.iconRes;
    }

    /** Whether the option is enabled: a tool as its enhancer group is (a tool of no group is); a group answers for itself. */
    public boolean isEnabled() {
        Selectable enhancer = getEnhancer2();
        return enhancer == null || enhancer.isEnabled();
    }
}
