/*
 * Singleton beautify tool with BeautifyType.SHARPEN. Its enhancer is BeautifyOption, whose fixed
 * false makes ToolType.isEnabled report this tool disabled, and isSelectableOption is false
 * because BeautifyOption is not a LoaderStatus.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public final class SharpenTool extends ToolResult {
    public static final SharpenTool INSTANCE = new SharpenTool(2131231365, 2131951707, BeautifyType.SHARPEN);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SharpenTool;
    }

    @Override
    public final int hashCode() {
        return 1625694055;
    }

    @Override
    public final String toString() {
        return "Sharpen";
    }

    public SharpenTool(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, enhanceType);
    }
}
