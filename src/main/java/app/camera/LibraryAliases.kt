// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.camera

typealias CameraConfig = androidx.camera.core.impl.EncoderProfilesProxy.VideoProfileProxy

/** A new video profile, as the quality-adding provider (app.dispatch6.Dispatcher kind 18) builds one (CameraX's create). */
fun CameraConfig(
    codec: Int, mediaType: String, bitrate: Int, frameRate: Int, width: Int, height: Int,
    profile: Int, bitDepth: Int, chromaSubsampling: Int, hdrFormat: Int
): CameraConfig = CameraConfig.create(codec, mediaType, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat)
