// Stand-in for CameraX's CaptureCallbackAdapter (camera-camera2) under its shrunk name: the platform capture
// callback that stands for the CameraX callback [a]. The real class is package-private in
// androidx.camera.camera2.internal, so no name outside that package reaches it.
package u

import android.hardware.camera2.CameraCaptureSession

class c0_2(@JvmField val a: h0.p_2) : CameraCaptureSession.CaptureCallback()
