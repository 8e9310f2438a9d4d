package app.face.mnn

/**
 * The outcome of a face check of one image.
 */
enum class DetectResult {
    /** A face was found, large enough. */
    SUCCESS_FACE_OK,

    /** A face was found, but smaller than the required area. */
    SMALL_FACE,

    /** No face was found. */
    NO_FACE,

    /** The image could not be read or the detector could not run. */
    ERROR,
}
