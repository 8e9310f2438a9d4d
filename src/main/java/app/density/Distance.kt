package app.density

/**
 * A velocity along the scroll axis, as the lowered fling step (VideoTrimmerSuspendLambda kind 1) passes it between the
 * nested-scroll parents and the fling: [value] in pixels per second.
 */
class Distance(@JvmField val value: Float) {
    companion object {
        /** The part of [total] that is left once [consumed] is taken. */
        @JvmStatic
        fun minus(total: Float, consumed: Float): Float = total - consumed
    }
}
