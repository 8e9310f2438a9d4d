package app.ui2

import v3.*

class GraphicsLayerLambda(
    val zoom: ZoomState,
    val kind: Int,
) : Function1<v3.j0_2, Unit> {

    override fun invoke(layer: v3.j0_2) {
        layer.r(zoom.scale)
        layer.t(zoom.scale)
        // the offset holds x in the high and y in the low 32 bits
        val offset = zoom.offset
        // Example: offset 0x3F800000_40000000 gives x 1.0 and y 2.0.
        layer.z(Float.fromBits((offset shr 32).toInt()))
        layer.A(Float.fromBits((offset and 0xffffffffL).toInt()))
        layer.y(zoom.zeroOffset)
    }
}
