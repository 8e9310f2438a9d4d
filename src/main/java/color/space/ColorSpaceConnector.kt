/*
 * Converts packed colors between two spaces through a connection space. Channels are read out of
 * the packed value, turned into x, y and z by the connection space, optionally scaled per axis,
 * and packed again by the destination. The companion builds the parts for the three-argument
 * constructor: RGB spaces are adapted to the D50 white, and the per-axis scale is derived from the
 * intent.
 */
package color.space

import v3.ColorValues

open class ColorSpaceConnector(
    val source: ColorSpace2,
    val connectionSpace: ColorSpace2,
    val destination: ColorSpace2,
    val transformMatrix: FloatArray?
) {

    /**
     * The connection space and destination are the D50-adapted forms of source and destination
     * when those are RGB; other spaces pass through unchanged.
     */
    constructor(source: ColorSpace2, destination: ColorSpace2, intent: Int) : this(
        destination,
        adaptIfNeeded(source),
        adaptIfNeeded(destination),
        transformMatrixFor(source, destination, intent)
    )

    /** Converts a packed color through the connection space into the destination space. */
    open fun transform(color: Long): Long {
        val red = ColorValues.red(color)
        val green = ColorValues.green(color)
        val blue = ColorValues.blue(color)
        val alpha = ColorValues.alpha(color)
        val connectionSpace = this.connectionSpace
        val xy = connectionSpace.toXyPacked(red, green, blue)
        // toXyPacked returns x as float bits in the upper 32 bits and y in the lower 32, so each
        // half is turned back into a float.
        var x = java.lang.Float.intBitsToFloat((xy shr 32).toInt())
        var y = java.lang.Float.intBitsToFloat((xy and 0xFFFFFFFFL).toInt())
        var z = connectionSpace.toZ(red, green, blue)
        val transform = this.transformMatrix
        if (transform != null) {
            x *= transform[0]
            y *= transform[1]
            z *= transform[2]
        }
        return destination.packToColorSpace(x, y, z, alpha, source)
    }

    companion object {
        private fun adaptIfNeeded(cs: ColorSpace2): ColorSpace2 {
            return if (ColorModelUtils.equalsPacked(
                    cs.model,
                    ColorModelUtils.RGB_MODEL
                )
            ) ColorSpaces.adaptToD50(cs) else cs
        }

        private fun transformMatrixFor(
            source: ColorSpace2,
            destination: ColorSpace2,
            intent: Int
        ): FloatArray? {
            // Only intent 3 gets a scale, and only when exactly one side is RGB; any other intent,
            // or two RGB or two non-RGB sides, leaves the matrix null, and transform then skips
            // scaling.
            if (intent != 3) {
                return null
            }

            val sourceIsRgb: Boolean = ColorModelUtils.equalsPacked(source.model, ColorModelUtils.RGB_MODEL)
            val destinationIsRgb: Boolean = ColorModelUtils.equalsPacked(destination.model, ColorModelUtils.RGB_MODEL)

            if (sourceIsRgb == destinationIsRgb) {
                return null
            }

            val ws = (if (sourceIsRgb) source else destination) as Rgb
            val wp = ws.whitePoint
            val s = if (sourceIsRgb) wp.toFloatArray() else ColorSpaces.D50_XYZ
            val d = if (destinationIsRgb) wp.toFloatArray() else ColorSpaces.D50_XYZ

            // Each entry is the source white over the destination white on one axis, with D50_XYZ
            // used for the side that is not RGB.
            return floatArrayOf(s[0] / d[0], s[1] / d[1], s[2] / d[2])
        }
    }
}
