package app.camera

/** A surface the camera is asked to stream to, with its stream use case. */
interface SurfaceSpec {
    val useCase: UseCase

    /** A camera2 stream use case (CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES values). */
    interface UseCase {
        val value: Long
    }
}
