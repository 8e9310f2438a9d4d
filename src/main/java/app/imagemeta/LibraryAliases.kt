// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.imagemeta

typealias MetadataWrapper = androidx.camera.core.internal.CameraCaptureResultImageInfo
