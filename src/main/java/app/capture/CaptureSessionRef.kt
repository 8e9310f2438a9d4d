package app.capture

/**
 * A pending capture request as the image reader without metadata (app.dispatch6.Dispatcher) and the capture
 * node's failure branch read it: CameraX's ProcessingRequest, which is package-private there, so its members
 * are written here under the names these callers use.
 */
interface CaptureSessionRef {
    /** The tag key that marks the request's images (ProcessingRequest.getTagBundleKey). */
    val tagKey: String

    /** The request's capture stage ids (ProcessingRequest.getStageIds). */
    val tagValues: List<Int>

    val requestId: Int
}
