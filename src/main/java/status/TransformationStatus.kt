package status

/**
 * The status values that the transformation API reports for a job.
 */
enum class TransformationStatus(val value: String) {
    PENDING("pending"),
    PROCESSING("processing"),
    COMPLETED("completed"),
    DONE("done"),
    FAILED("failed"),
}
