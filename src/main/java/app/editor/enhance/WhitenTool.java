/*
 * Singleton beautify tool with BeautifyType.WHITEN; its BeautifyOption enhancer is disabled and is
 * not a LoaderStatus, so it reports neither enabled nor a selectable option.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public final class WhitenTool extends ToolResult {
    public static final WhitenTool INSTANCE = new WhitenTool(2131231368, 2131951710, BeautifyType.WHITEN);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WhitenTool;
    }

    @Override
    public final int hashCode() {
        return -1079727727;
    }

    @Override
    public final String toString() {
        return "Whiten";
    }

    public WhitenTool(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, enhanceType);
    }
}
