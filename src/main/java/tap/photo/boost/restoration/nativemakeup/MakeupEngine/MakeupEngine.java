/*
 * Static entry points that pass image and face edits on long handles to MakeupEngineStandIn.
 * create returns a long from that class's create.
 */
package tap.photo.boost.restoration.nativemakeup.MakeupEngine;

import tap.photo.boost.restoration.nativemakeup.MakeupEngineStandIn;

public abstract class MakeupEngine {

    /**
     * SmoothTemplate and SharpenTemplate make the same template call with the same arguments.
     */
    public static void SmoothTemplate(long handle, long bitmap) { MakeupEngineStandIn.template(handle, bitmap); }

    public static void SharpenTemplate(long handle, long bitmap) { MakeupEngineStandIn.template(handle, bitmap); }

    public static void FaceSmooth(long handle, long bitmap, float intensity) { MakeupEngineStandIn.faceSmooth(handle, bitmap, intensity); }

    public static void FaceSharpen(long handle, long bitmap, float intensity) { MakeupEngineStandIn.faceSharpen(handle, bitmap, intensity); }

    /**
     * Only handle, faceLandmarks and eyeWidth are forwarded; bitmap, eyeHeight and useMask have no
     * effect here.
     */
    public static void Initialize(long handle, long bitmap, byte[] faceLandmarks, int eyeWidth,
                                         int eyeHeight, boolean useMask) { MakeupEngineStandIn.initialize(handle, faceLandmarks, eyeWidth); }

    /**
     * This and the other single-float edits forward their handle, bitmap and float unchanged to a
     * matching method.
     */
    public static void AutoEyeScale(long handle, long bitmap, float scaleFactor) { MakeupEngineStandIn.eyeScale(handle, bitmap, scaleFactor); }

    public static void SlimFaceChin(long handle, long bitmap, float strength) { MakeupEngineStandIn.slimChin(handle, bitmap, strength); }

    public static void SlimFaceWidth(long handle, long bitmap, float strength) { MakeupEngineStandIn.slimWidth(handle, bitmap, strength); }

    public static void AutoTeethWhiten(long handle, long bitmap, float whitenAmount) { MakeupEngineStandIn.teethWhiten(handle, bitmap, whitenAmount); }

    /**
     * groupLipsPoints is not forwarded, so teethTemplate receives only handle and bitmap.
     */
    public static void TeethBright(long handle, long bitmap, long groupLipsPoints) { MakeupEngineStandIn.teethTemplate(handle, bitmap); }

    public static long create() { return MakeupEngineStandIn.create(); }
}
