/*
 * Singleton Crop option of the BeautifyTool family, passing its drawable, its string and false to
 * the superclass; every CropEdit equals every other and shares one hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class CropEdit extends BeautifyTool {

    public static final CropEdit INSTANCE = new CropEdit(R.drawable.edit_tool_crop, R.string.edit_tool_crop, false);

    public CropEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CropEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1825740625;
    }

    public String toString() {
        return "Crop";
    }
}
