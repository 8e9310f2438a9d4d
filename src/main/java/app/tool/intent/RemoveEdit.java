/*
 * Singleton Remove option of the BeautifyTool family, passing its drawable, its string and false
 * to the superclass; every RemoveEdit equals every other and shares one constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class RemoveEdit extends BeautifyTool {

    public static final RemoveEdit INSTANCE = new RemoveEdit(R.drawable.edit_tool_remove, R.string.edit_tool_remove, false);

    public RemoveEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoveEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1687508731;
    }

    public String toString() {
        return "Remove";
    }
}
