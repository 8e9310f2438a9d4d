package app.drawing

/**
 * The control that a finger on the image drives in the mask tools: painting the mask by hand or
 * moving and zooming the image.
 */
enum class ControlItem {
    Manual,
    Move,
}
