/*
 * Singleton face-enhance option labelled Enhance, with its ToolItem pro flag false; its mode is
 * FaceEnhancer, which is Marked, so ToolItem.isMarked returns true, and equality depends on the
 * class.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class FaceEnhanceDefault extends FaceEnhanceBase {

    public static final FaceEnhanceDefault INSTANCE = new FaceEnhanceDefault(R.drawable.tool_face_enhance_default, R.string.face_enhance_tool_default, false);

    public FaceEnhanceDefault(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaceEnhanceDefault);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 580009540;
    }

    public String toString() {
        return "Enhance";
    }
}
