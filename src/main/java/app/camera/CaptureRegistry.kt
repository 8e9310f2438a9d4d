package app.camera

import androidx.camera.core.impl.EncoderProfilesProvider

/**
 * CameraX's EncoderProfilesProvider under the names the quality-adding provider (app.dispatch6.Dispatcher
 * kind 18) implements and reads: hasQuality is hasProfile, getProfiles is getAll.
 */
interface CaptureRegistry : EncoderProfilesProvider {
    fun hasQuality(id: Int): Boolean

    fun getProfiles(id: Int): CaptureStateRef?

    override fun hasProfile(quality: Int): Boolean = hasQuality(quality)

    override fun getAll(quality: Int): CaptureStateRef? = getProfiles(quality)
}
