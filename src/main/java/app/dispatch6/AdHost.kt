package app.dispatch6

import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl

/** camera-video's default video encoder info finder, under the name the quality-adding provider (Dispatcher kind 18) calls. */
object AdHost {
    @JvmStatic
    fun find(mimeType: String): EncoderInfo? = VideoEncoderInfoImpl.FINDER.find(mimeType)
}
