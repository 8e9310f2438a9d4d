/*
 * Singleton Edit entry that is Toggleable with isToggled false and is not Marked, so
 * ToolItem.getHasOptions returns true while isMarked returns false; equality depends on the class,
 * with a constant hash code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class EditEntry extends ToolItem implements Toggleable {

    public static final EditEntry INSTANCE = new EditEntry(R.drawable.tool_edit, R.string.tool_edit, false);

    public EditEntry(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    @Override
    public boolean isToggled() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EditEntry);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1826618429;
    }

    public String toString() {
        return "Edit";
    }
}
