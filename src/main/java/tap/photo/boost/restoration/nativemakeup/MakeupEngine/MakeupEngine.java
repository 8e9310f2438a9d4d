package tap.photo.boost.restoration.nativemakeup.MakeupEngine;

/**
 * Native entry points. Every call except create() takes the handle returned by create(), plus a
 * bitmap passed as a long.
 */
public abstract class MakeupEngine {

    public static native void SmoothTemplate(long handle, long bitmap);

    public static native void SharpenTemplate(long handle, long bitmap);

    public static native void FaceSmooth(long handle, long bitmap, float intensity);

    public static native void FaceSharpen(long handle, long bitmap, float intensity);

    public static native void Initialize(long handle, long bitmap, byte[] faceLandmarks, int eyeWidth,
                                         int eyeHeight, boolean useMask);

    public static native void AutoEyeScale(long handle, long bitmap, float scaleFactor);

    public static native void SlimFaceChin(long handle, long bitmap, float strength);

    public static native void SlimFaceWidth(long handle, long bitmap, float strength);

    public static native void AutoTeethWhiten(long handle, long bitmap, float whitenAmount);

    public static native void TeethBright(long handle, long bitmap, long groupLipsPoints);

    /**
     * Returns the handle that every other method here takes as its first argument.
     */
    public static native long create();
}
