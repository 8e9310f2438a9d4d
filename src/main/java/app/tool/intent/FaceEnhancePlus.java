/*
 * Singleton face-enhance option labelled EnhancePlus; unlike Default and Off, its ToolItem pro
 * flag is true, its mode is FaceEnhancer, and equality depends on the class alone.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class FaceEnhancePlus extends FaceEnhanceBase {

    public static final FaceEnhancePlus INSTANCE = new FaceEnhancePlus(R.drawable.tool_face_enhance_plus, R.string.face_enhance_tool_plus, true);

    public FaceEnhancePlus(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaceEnhancePlus);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -148406786;
    }

    public String toString() {
        return "EnhancePlus";
    }
}
