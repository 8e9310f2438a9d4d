package app.math

/** [value] kept within [min]..[max]. */
fun clampFloat(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

/** [value] kept within [min]..[max]. */
fun clampInt(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
