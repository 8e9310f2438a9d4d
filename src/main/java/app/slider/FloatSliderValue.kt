package app.slider

/** A slider's new value, handed to the tool's intent callback. */
data class FloatSliderValue(val value: Float)
