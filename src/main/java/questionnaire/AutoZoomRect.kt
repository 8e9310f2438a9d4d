package questionnaire

/**
 * The part of a before/after image (fractions of its size) that the page zooms into while it
 * reveals the after image.
 */
data class AutoZoomRect(
    val left: Float = 0.25f,
    val top: Float = 0.25f,
    val right: Float = 0.75f,
    val bottom: Float = 0.75f,
)

typealias Extra = AutoZoomRect
