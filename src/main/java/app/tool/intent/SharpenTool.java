/*
 * Singleton sharpen tool, built with its icon and label resources and not flagged as new; equality
 * depends on type only, so any two SharpenTool instances are equal.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class SharpenTool extends BeautifyTool {

    public static final SharpenTool INSTANCE;

    public SharpenTool(int iconRes, int textRes, boolean isNew) {
        super(iconRes, textRes, isNew);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SharpenTool;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with that type-only equality.
        return 189229490;
    }

    @Override
    public final String toString() {
        return "Sharpen";
    }

    static {
        INSTANCE = new SharpenTool(R.drawable.edit_tool_sharpen, R.string.beautify_tool_sharpen, false);
    }
}
