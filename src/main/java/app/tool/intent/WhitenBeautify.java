/*
 * Singleton Whiten option of BeautifyBase carrying BeautifyType.WHITEN, with its ToolItem pro flag
 * false; its mode is BeautifyEntry, and every WhitenBeautify equals every other with one constant
 * hash code.
 */
package app.tool.intent;

import beautify.BeautifyType;
import tap.photo.boost.restoration.R;

public final class WhitenBeautify extends BeautifyBase {

    public static final WhitenBeautify INSTANCE = new WhitenBeautify(R.drawable.tool_beautify_whiten, R.string.beautify_tool_whiten, BeautifyType.WHITEN);

    public WhitenBeautify(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, beautifyType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WhitenBeautify);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1079727727;
    }

    public String toString() {
        return "Whiten";
    }
}
