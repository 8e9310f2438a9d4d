/*
 * Singleton Sharpen option of BeautifyBase carrying BeautifyType.SHARPEN, with its ToolItem pro
 * flag false; its mode is BeautifyEntry, and every SharpenBeautify equals every other with one
 * constant hash code.
 */
package app.tool.intent;

import beautify.BeautifyType;
import tap.photo.boost.restoration.R;

public final class SharpenBeautify extends BeautifyBase {

    public static final SharpenBeautify INSTANCE = new SharpenBeautify(R.drawable.tool_beautify_sharpen, R.string.beautify_tool_sharpen, BeautifyType.SHARPEN);

    public SharpenBeautify(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, beautifyType);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SharpenBeautify);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1625694055;
    }

    public String toString() {
        return "Sharpen";
    }
}
