/*
 * Singleton Smooth option of BeautifyBase carrying BeautifyType.SMOOTH, with its ToolItem pro flag
 * false; its mode is BeautifyEntry, and every SmoothBeautify equals every other with one constant
 * hash code.
 */
package app.tool.intent;

import beautify.BeautifyType;
import tap.photo.boost.restoration.R;

public final class SmoothBeautify extends BeautifyBase {

    public static final SmoothBeautify INSTANCE = new SmoothBeautify(R.drawable.tool_beautify_smooth, R.string.beautify_tool_smooth, BeautifyType.SMOOTH);

    public SmoothBeautify(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, beautifyType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SmoothBeautify);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1189452326;
    }

    public String toString() {
        return "Smooth";
    }
}
