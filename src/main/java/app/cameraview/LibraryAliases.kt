// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.cameraview

// ActionRunner kind 0's camera (it takes the pack's picture) and ValueAction kind 0's view (the preview's factory).
typealias ValueHolder = androidx.camera.view.CameraController
typealias CameraPreview = androidx.camera.view.PreviewView
