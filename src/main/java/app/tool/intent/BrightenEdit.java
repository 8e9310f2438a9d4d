/*
 * Singleton Brighten option of the BeautifyTool family, passing its drawable, its string and false
 * to the superclass; every BrightenEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class BrightenEdit extends BeautifyTool {

    public static final BrightenEdit INSTANCE = new BrightenEdit(R.drawable.edit_tool_brighten, R.string.edit_tool_brighten, false);

    public BrightenEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BrightenEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1783072412;
    }

    public String toString() {
        return "Brighten";
    }
}
