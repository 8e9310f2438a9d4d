package widgets

/** A slider's value range. */
class SliderRange(val bounds: ClosedFloatingPointRange<Float>)
