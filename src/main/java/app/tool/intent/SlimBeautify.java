/*
 * Singleton Slim option of BeautifyBase carrying BeautifyType.SLIM, with its ToolItem pro flag
 * false; its mode is BeautifyEntry, and every SlimBeautify equals every other with one constant
 * hash code.
 */
package app.tool.intent;

import beautify.BeautifyType;
import tap.photo.boost.restoration.R;

public final class SlimBeautify extends BeautifyBase {

    public static final SlimBeautify INSTANCE = new SlimBeautify(R.drawable.tool_beautify_slim, R.string.beautify_tool_slim, BeautifyType.SLIM);

    public SlimBeautify(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, beautifyType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SlimBeautify);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2106264471;
    }

    public String toString() {
        return "Slim";
    }
}
