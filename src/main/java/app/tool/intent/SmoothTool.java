/*
 * Singleton smooth tool, built with its icon and label resources and not flagged as new; equality
 * depends on type only, so any two SmoothTool instances are equal.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class SmoothTool extends BeautifyTool {

    public static final SmoothTool INSTANCE;

    public SmoothTool(int iconRes, int textRes, boolean isNew) {
        super(iconRes, textRes, isNew);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SmoothTool;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with that type-only equality.
        return -1651431889;
    }

    @Override
    public final String toString() {
        return "Smooth";
    }

    static {
        INSTANCE = new SmoothTool(R.drawable.edit_tool_smooth, R.string.beautify_tool_smooth, false);
    }
}
