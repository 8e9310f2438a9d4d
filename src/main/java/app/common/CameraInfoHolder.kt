package app.common

import android.hardware.camera2.CameraCharacteristics

/** A camera's static description (ActionRunner kind 9 checks its stream use cases). */
interface CameraInfoHolder {
    val characteristics: CameraCharacteristics
}
