package app.cropimage

/** The crop view model's one-off events to its screen. */
sealed class CropResult
