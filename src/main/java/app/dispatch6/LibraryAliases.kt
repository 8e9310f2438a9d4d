// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.dispatch6

typealias SurfaceResult = androidx.camera.core.SurfaceRequest.Result
typealias CapturedImage = androidx.camera.core.ImageProxy
typealias PreviewFrame = androidx.camera.core.SettableImageProxy
