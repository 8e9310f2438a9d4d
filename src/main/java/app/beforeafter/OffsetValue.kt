package app.beforeafter

/** A pan's new offset, handed to the screen's intent callback. */
data class OffsetValue(val offset: Float)
