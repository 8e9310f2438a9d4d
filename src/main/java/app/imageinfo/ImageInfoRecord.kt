package app.imageinfo

import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult

/**
 * CameraX's VirtualCameraCaptureResult in the (base, tags, timestamp) form the image reader without metadata
 * (app.dispatch6.Dispatcher) calls: with no base result, the tags at that timestamp; else the tags over [base].
 */
fun ImageInfoRecord(base: CameraCaptureResult?, tags: TagBundle, timestamp: Long): CameraCaptureResult =
    if (base == null) VirtualCameraCaptureResult(tags, timestamp) else VirtualCameraCaptureResult(tags, base)
