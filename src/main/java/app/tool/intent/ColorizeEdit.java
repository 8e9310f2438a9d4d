/*
 * Singleton Colorize option of the BeautifyTool family; unlike Blur or Crop, it passes true as its
 * third superclass argument, and every ColorizeEdit equals every other with one constant hash
 * code.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class ColorizeEdit extends BeautifyTool {

    public static final ColorizeEdit INSTANCE = new ColorizeEdit(R.drawable.edit_tool_colorize, R.string.edit_tool_colorize, true);

    public ColorizeEdit(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ColorizeEdit);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1685757778;
    }

    public String toString() {
        return "Colorize";
    }
}
