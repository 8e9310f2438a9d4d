// Stand-in for CameraX's CaptureCallbackAdapter (camera-camera2, not served) under its shrunk name: the
// platform capture callback that stands for the CameraX callback [a].
package u

import android.hardware.camera2.CameraCaptureSession

class c0_2(@JvmField val a: h0.p_2) : CameraCaptureSession.CaptureCallback()
