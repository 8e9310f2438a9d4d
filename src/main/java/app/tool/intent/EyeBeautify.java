/*
 * Singleton Eye option of BeautifyBase carrying BeautifyType.EYE_SCALE, with its ToolItem pro flag
 * false; its mode is BeautifyEntry, and every EyeBeautify equals every other with one constant
 * hash code.
 */
package app.tool.intent;

import beautify.BeautifyType;
import tap.photo.boost.restoration.R;

public final class EyeBeautify extends BeautifyBase {

    public static final EyeBeautify INSTANCE = new EyeBeautify(R.drawable.tool_beautify_eye, R.string.beautify_tool_eye, BeautifyType.EYE_SCALE);

    public EyeBeautify(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, beautifyType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EyeBeautify);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1453430395;
    }

    public String toString() {
        return "Eye";
    }
}
