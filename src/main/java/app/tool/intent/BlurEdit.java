/*
 * Singleton Blur option of the BeautifyTool family, passing its drawable, its string and false to
 * the superclass; every BlurEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class BlurEdit extends BeautifyTool {

    public static final BlurEdit INSTANCE = new BlurEdit(R.drawable.edit_tool_blur, R.string.edit_tool_blur, false);

    public BlurEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BlurEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1825705256;
    }

    public String toString() {
        return "Blur";
    }
}
