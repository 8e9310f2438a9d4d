/*
 * Singleton group entry that every FaceEnhanceBase option reports as its mode; it is both Marked
 * and Toggleable with isToggled true, so ToolItem.isMarked and getHasOptions both return true for
 * it.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class FaceEnhancer extends ToolItem implements Marked, Toggleable {

    public static final FaceEnhancer INSTANCE = new FaceEnhancer(R.drawable.tool_face_enhance, R.string.tool_face_enhance, false);

    public FaceEnhancer(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    @Override
    public boolean isToggled() {
        return true;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaceEnhancer);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2122912326;
    }

    public String toString() {
        return "FaceEnhancer";
    }
}
