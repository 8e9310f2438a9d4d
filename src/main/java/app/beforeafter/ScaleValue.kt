package app.beforeafter

/** A zoom's new scale, handed to the screen's intent callback. */
data class ScaleValue(val scale: Float)
