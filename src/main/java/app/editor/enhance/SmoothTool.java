/*
 * Singleton beautify tool holding BeautifyType.SMOOTH; since its enhancer BeautifyOption is
 * disabled and is not a LoaderStatus, both isEnabled and isSelectableOption return false for it.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public final class SmoothTool extends ToolResult {
    public static final SmoothTool INSTANCE = new SmoothTool(2131231367, 2131951709, BeautifyType.SMOOTH);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SmoothTool;
    }

    @Override
    public final int hashCode() {
        return -1189452326;
    }

    @Override
    public final String toString() {
        return "Smooth";
    }

    public SmoothTool(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, enhanceType);
    }
}
