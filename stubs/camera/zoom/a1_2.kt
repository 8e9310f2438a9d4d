// Stand-in for CameraX's CaptureCallbackContainer (camera-camera2, not served) under its shrunk name: a
// capture callback that holds the platform callback [a].
package camera.zoom

import android.hardware.camera2.CameraCaptureSession

class a1_2(@JvmField val a: CameraCaptureSession.CaptureCallback) : h0.p_2()
