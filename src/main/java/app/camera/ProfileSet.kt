package app.camera

import androidx.camera.core.impl.EncoderProfilesProxy.AudioProfileProxy
import androidx.camera.core.impl.EncoderProfilesProxy.ImmutableEncoderProfilesProxy

/** CameraX's ImmutableEncoderProfilesProxy.create, in the argument order the quality-adding provider (app.dispatch6.Dispatcher) calls it. */
object ProfileSet {
    @JvmStatic
    fun create(
        audioProfiles: List<AudioProfileProxy>,
        videoProfiles: List<CameraConfig>,
        durationSeconds: Int,
        fileFormat: Int
    ): CaptureStateRef = ImmutableEncoderProfilesProxy.create(durationSeconds, fileFormat, audioProfiles, videoProfiles)
}
