// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.camera

typealias ImageReaderHandle = androidx.camera.core.impl.ImageReaderProxy
typealias CameraImageListener = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
