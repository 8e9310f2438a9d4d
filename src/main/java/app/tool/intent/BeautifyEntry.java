/*
 * Singleton group entry that every BeautifyBase reports as its mode; it is Toggleable with
 * isToggled always false, and it is not Marked.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class BeautifyEntry extends ToolItem implements Toggleable {

    public static final BeautifyEntry INSTANCE = new BeautifyEntry(R.drawable.tool_beautify, R.string.tool_beautify, false);

    public BeautifyEntry(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    @Override
    public boolean isToggled() {
        return false;
    }

    /**
     * Any two BeautifyEntry objects are equal, which matches the constant hash code.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BeautifyEntry);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 671269752;
    }

    public String toString() {
        return "Beautify";
    }
}
