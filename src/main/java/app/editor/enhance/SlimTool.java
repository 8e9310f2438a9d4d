/*
 * Singleton beautify tool with BeautifyType.SLIM and the label Slim; equals accepts any SlimTool,
 * hashCode is fixed, and the tool reads as disabled through BeautifyOption.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public final class SlimTool extends ToolResult {
    public static final SlimTool INSTANCE = new SlimTool(2131231366, 2131951708, BeautifyType.SLIM);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SlimTool;
    }

    @Override
    public final int hashCode() {
        return -2106264471;
    }

    @Override
    public final String toString() {
        return "Slim";
    }

    public SlimTool(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, enhanceType);
    }
}
