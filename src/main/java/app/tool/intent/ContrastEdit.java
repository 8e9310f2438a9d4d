/*
 * Singleton Contrast option of the BeautifyTool family, passing its drawable, its string and false
 * to the superclass; every ContrastEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class ContrastEdit extends BeautifyTool {

    public static final ContrastEdit INSTANCE = new ContrastEdit(R.drawable.edit_tool_contrast, R.string.edit_tool_contrast, false);

    public ContrastEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ContrastEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1747625795;
    }

    public String toString() {
        return "Contrast";
    }
}
