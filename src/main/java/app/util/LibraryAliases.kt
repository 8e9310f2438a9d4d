// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.util

typealias z_2 = androidx.camera.core.ImageCapture.OutputFileOptions
