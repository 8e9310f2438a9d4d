/*
 * Singleton Filters option of the BeautifyTool family, passing its drawable, its string and false
 * to the superclass; every FiltersEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class FiltersEdit extends BeautifyTool {

    public static final FiltersEdit INSTANCE = new FiltersEdit(R.drawable.edit_tool_filters, R.string.edit_tool_filters, false);

    public FiltersEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FiltersEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1575420826;
    }

    public String toString() {
        return "Filters";
    }
}
