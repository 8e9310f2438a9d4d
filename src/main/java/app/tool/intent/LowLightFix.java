/*
 * Singleton low-light tool that is Marked but neither a ModeSource nor Toggleable, so
 * ToolItem.isMarked is true, getMode returns null and getHasOptions returns false.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class LowLightFix extends ToolItem implements Marked {

    public static final LowLightFix INSTANCE = new LowLightFix(R.drawable.tool_low_light_fix, R.string.tool_low_light_fix, false);

    public LowLightFix(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LowLightFix);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1191471802;
    }

    public String toString() {
        return "LowLightFix";
    }
}
