// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.dispatch6

val app.camera.CameraConfig.mimeType: String
    get() = mediaType
