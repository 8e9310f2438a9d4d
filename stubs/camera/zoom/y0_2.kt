// Stand-in for CameraX's ComboDeviceStateCallback (camera-camera2, not on the class path) under its shrunk name:
// a camera device state callback that hands each event to every callback of the list, in order.
package camera.zoom

import android.hardware.camera2.CameraDevice

class y0_2(list: List<*>) : CameraDevice.StateCallback() {
    private val callbacks = list.map { it as CameraDevice.StateCallback }

    override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }

    override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }

    override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
}
