// CameraX's capture callbacks (camera-core) under the shrunk names the tree uses.
package h0

typealias p_2 = androidx.camera.core.impl.CameraCaptureCallback
typealias q_2 = androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback
