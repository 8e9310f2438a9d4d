package app.slider

/** An integer slider's new value, handed to the tool's intent callback. */
data class IntSliderValue(val value: Int)
