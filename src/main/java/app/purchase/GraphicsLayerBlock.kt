/*
 * Applies the number in valueState, read at each call, to its receiver: variant 0 returns a packed
 * offset for a ScreenDensity, 1 to 3 set rotation, opacity or both scales on a LayerScope, and any
 * other variant sets opacity like 2.
 */
package app.purchase

import app.density.PackedOffset
import app.density.ScreenDensity
import app.dispatch.ValueHolder
import graphics.LayerScope

class GraphicsLayerBlock(
  @JvmField val valueState: ValueHolder<*>,
  @JvmField val variant: Int,
) : Function1<Any?, Any> {
  override fun invoke(receiver: Any?): Any {
    when (variant) {
      0 -> {
        receiver as ScreenDensity
        // x in the upper 32 bits, y = 0 in the lower 32 bits
        val packed = ((valueState.value as Number).toInt().toLong() shl 32) or (0L and 0xffffffffL)
        return PackedOffset(packed)
      }
      1 -> {
        val graphicsLayerScope = receiver as LayerScope
        graphicsLayerScope.setRotation((valueState.value as Number).toFloat())
        return Unit
      }
      2 -> {
        val graphicsLayerScope = receiver as LayerScope
        graphicsLayerScope.setOpacity((valueState.value as Number).toFloat())
        return Unit
      }
      3 -> {
        val graphicsLayerScope = receiver as LayerScope
        graphicsLayerScope.setScaleX((valueState.value as Number).toFloat())
        graphicsLayerScope.setScaleY((valueState.value as Number).toFloat())
        return Unit
      }
      else -> {
        (receiver as LayerScope).setOpacity((valueState.value as Number).toFloat())
        return Unit
      }
    }
  }
}
