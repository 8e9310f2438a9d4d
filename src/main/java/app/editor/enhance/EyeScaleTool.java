/*
 * Singleton beautify tool carrying BeautifyType.EYE_SCALE as its enhanceType; ToolResult gives it
 * BeautifyOption as enhancer, whose isEnabled is false, so ToolType.isEnabled returns false for
 * this tool.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public final class EyeScaleTool extends ToolResult {
    public static final EyeScaleTool INSTANCE = new EyeScaleTool(2131231364, 2131951706, BeautifyType.EYE_SCALE);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EyeScaleTool;
    }

    @Override
    public final int hashCode() {
        return -1453430395;
    }

    @Override
    public final String toString() {
        return "Eye";
    }

    public EyeScaleTool(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, enhanceType);
    }
}
