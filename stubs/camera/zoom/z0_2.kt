// Stand-in for CameraX's NoOpDeviceStateCallback (camera-camera2, not on the class path) under its shrunk name:
// a camera device state callback that ignores every event.
package camera.zoom

import android.hardware.camera2.CameraDevice

class z0_2 : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = Unit

    override fun onDisconnected(camera: CameraDevice) = Unit

    override fun onError(camera: CameraDevice, error: Int) = Unit
}
