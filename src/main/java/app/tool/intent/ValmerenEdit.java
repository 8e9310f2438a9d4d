/*
 * Singleton Valmeren option of the BeautifyTool family, passing its drawable, its string and false
 * to the superclass; every ValmerenEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class ValmerenEdit extends BeautifyTool {

    public static final ValmerenEdit INSTANCE = new ValmerenEdit(R.drawable.edit_tool_valmeren, R.string.edit_tool_valmeren, false);

    public ValmerenEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ValmerenEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2041468744;
    }

    public String toString() {
        return "Valmeren";
    }
}
