package color.space

import zn.RangeUtils

/**
 * Transfer function of an [Rgb] space. Mode 0 clamps the input to the space's range before
 * applying [Rgb.oetf]; any other mode applies [Rgb.transferFunction] and clamps the result.
 */
class RgbTransferFunction(val mode: Int, val rgb: Rgb) : (Double) -> Double {

    /**
     * Any mode other than 0, negative values included, takes the second branch.
     */
    override fun invoke(v: Double): Double {
        return when (mode) {
            0 -> rgb.oetf.invoke(RangeUtils.bounds(v, rgb.minValue.toDouble(), rgb.maxValue.toDouble()))
            else -> RangeUtils.bounds(rgb.transferFunction.invoke(v), rgb.minValue.toDouble(), rgb.maxValue.toDouble())
        }
    }
}
