// Stand-in for CameraX's CaptureCallbackContainer (camera-camera2) under its shrunk name: a capture callback that
// holds the platform callback [a]. The real class is package-private in androidx.camera.camera2.internal, so no
// name outside that package reaches it.
package camera.zoom

import android.hardware.camera2.CameraCaptureSession

class a1_2(@JvmField val a: CameraCaptureSession.CaptureCallback) : h0.p_2()
