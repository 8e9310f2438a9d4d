/*
 * Singleton face-enhance option labelled Off, with pro false; its toString matches that of
 * OffBokeh, but equals still tells the two apart by class, and its mode is FaceEnhancer.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class FaceEnhanceOff extends FaceEnhanceBase {

    public static final FaceEnhanceOff INSTANCE = new FaceEnhanceOff(R.drawable.tool_face_enhance_off, R.string.face_enhance_tool_off, false);

    public FaceEnhanceOff(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaceEnhanceOff);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1907057669;
    }

    public String toString() {
        return "Off";
    }
}
