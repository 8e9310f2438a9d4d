/*
 * Applies a ZoomableBoxState to the layer it is given each time it is invoked. The state's scale
 * is passed to both g and i, the packed offset is split into two floats for q and r, and
 * zeroOffset goes to p last. Every branch of the kind switch makes the same five calls in the same
 * order, so kind does not change the result.
 */
package app.player

/**
 * graphicsLayer block that applies the state's scale and offset to the layer.
 */
class GraphicsLayerBlock(
    val state: ZoomableBoxState,
    val kind: Int,
) : Function1<p0.G_2, Unit> {

    override fun invoke(gl: p0.G_2) {
        when (kind) {
            0 -> {
                gl.g(state.scale)
                gl.i(state.scale)
                // offset holds two Float bit patterns in one Long, the first in the upper 32 bits
                // and the second in the lower 32. For example, 0x3F80000040000000 yields 1.0f for
                // q and 2.0f for r.
                gl.q(Float.fromBits((state.offset shr 32).toInt()))
                gl.r(Float.fromBits((state.offset and 0xFFFFFFFFL).toInt()))
                gl.p(state.zeroOffset)
            }
            1 -> {
                gl.g(state.scale)
                gl.i(state.scale)
                gl.q(Float.fromBits((state.offset shr 32).toInt()))
                gl.r(Float.fromBits((state.offset and 0xFFFFFFFFL).toInt()))
                gl.p(state.zeroOffset)
            }
            2 -> {
                gl.g(state.scale)
                gl.i(state.scale)
                gl.q(Float.fromBits((state.offset shr 32).toInt()))
                gl.r(Float.fromBits((state.offset and 0xFFFFFFFFL).toInt()))
                gl.p(state.zeroOffset)
            }
            else -> {
                gl.g(state.scale)
                gl.i(state.scale)
                gl.q(Float.fromBits((state.offset shr 32).toInt()))
                gl.r(Float.fromBits((state.offset and 0xFFFFFFFFL).toInt()))
                gl.p(state.zeroOffset)
            }
        }
    }
}
