package app.cropimage

/** A crop frame's ratio option; CUSTOM is the one the crop state starts on (app/callbacks/DefaultProvider kind 2). */
enum class AspectRatioOption {
    CUSTOM,
}
