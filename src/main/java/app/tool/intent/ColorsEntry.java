/*
 * Singleton Colors tool that is Marked but neither a ModeSource nor Toggleable, so
 * ToolItem.isMarked is true, getMode returns null and getHasOptions returns false.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class ColorsEntry extends ToolItem implements Marked {

    public static final ColorsEntry INSTANCE = new ColorsEntry(R.drawable.tool_colors, R.string.tool_colors, false);

    public ColorsEntry(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ColorsEntry);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1214302441;
    }

    public String toString() {
        return "Colors";
    }
}
