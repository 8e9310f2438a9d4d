package tap.photo.boost.restoration.nativemakeup.landmarks

/**
 * Wraps one native engine. Construction throws IllegalStateException when create returns 0, so a
 * new instance always holds a nonzero handle.
 */
class FaceLandmarksNative(detectionPath: String, landmarkPath: String) {
    var nativeHandle: Long = 0
        private set

    init {
        nativeHandle = create(
            detectionModelPath = detectionPath,
            landmarkModelPath = landmarkPath,
            options = arrayOf("xae", "xac").joinToString(","),
            useGpuDetection = false,
            useGpuLandmarks = false,
        )
        if (nativeHandle == 0L) {
            throw IllegalStateException("Failed to create engine instance")
        }
    }

    /**
     * Detects faces and their landmarks in [image], writing the results into [bboxes] and
     * [landmarks].
     */
    fun detectFaces(
        image: Long,
        bboxes: IntArray,
        landmarks: IntArray,
    ): Int {
        // Fails with IllegalArgumentException once finalize has zeroed the handle.
        require(nativeHandle != 0L)
        // With MAX_DETECTIONS = 3, bboxes needs at least 3 * 4 = 12 ints, and landmarks needs at
        // least 136 * 3 = 408.
        require(bboxes.size >= MAX_DETECTIONS * 4)
        require(landmarks.size >= LANDMARK_COUNT * 3)
        return detectAndLandmark(nativeHandle, image, MAX_DETECTIONS, bboxes, landmarks)
    }

    @Synchronized
    fun finalize() {
        if (nativeHandle != 0L) {
            release(nativeHandle)
        }
        // Zeroing the handle makes a second finalize skip release.
        nativeHandle = 0
    }

    companion object {

        const val LANDMARK_COUNT = 136

        /** The landmark values one face takes in the engine's landmark buffer (the detector's name for it). */
        @JvmStatic
        val landmarkCount get() = LANDMARK_COUNT

        private const val MAX_DETECTIONS = 3

        /** Checks if face detection is using GPU inference. */
        @JvmStatic
        fun checkDetectionGpu(handle: Long): Boolean {
            return isDetectionGpu(handle)
        }

        /** Checks if landmark detection is using GPU inference. */
        @JvmStatic
        fun checkLandmarksGpu(handle: Long): Boolean {
            return isLandmarksGpu(handle)
        }

        /** Creates a native `FaceLandmarks` instance and returns a pointer to it, or 0 on failure. */
        @JvmStatic
        private fun create(
            detectionModelPath: String,
            landmarkModelPath: String,
            options: String,
            useGpuDetection: Boolean,
            useGpuLandmarks: Boolean,
        ): Long = LandmarksStandIn.create()

        /** Destroys a native `FaceLandmarks` instance. */
        @JvmStatic
        private fun release(handle: Long) = LandmarksStandIn.release(handle)

        /** Runs face detection and landmarking for up to [maxFaces] faces. */
        @JvmStatic
        private fun detectAndLandmark(
            handle: Long,
            image: Long,
            maxFaces: Int,
            predictions: IntArray,
            landmarks: IntArray,
        ): Int = LandmarksStandIn.detectAndLandmark(image, predictions, landmarks)

        /** Query if detection model is using GPU. */
        @JvmStatic
        private fun isDetectionGpu(handle: Long): Boolean = LandmarksStandIn.isGpu(handle)

        /** Query if landmarks model is using GPU. */
        @JvmStatic
        private fun isLandmarksGpu(handle: Long): Boolean = LandmarksStandIn.isGpu(handle)
    }
}
