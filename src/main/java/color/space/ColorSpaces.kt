/*
 * Collects color-space helpers: reference white points, adaptation of RGB spaces to the D50 white,
 * the factory that picks a connector for two spaces, and 3x3 float matrix routines. Matrices are
 * nine-element arrays in column-major order, so row i, column j sits at index j*3+i, and all the
 * matrix routines read them that way. adaptToD50 builds a Bradford adaptation with
 * computeChromaticAdaptation and combines it with the space's own transform.
 */
package color.space

import kotlin.math.abs

object ColorSpaces {
    val illuminantD65: TextStyles = TextStyles(0.31271f, 0.32902f)
    val illuminantD50: TextStyles = TextStyles(0.34567f, 0.35850f)
    val illuminantD55: TextStyles = TextStyles(0.32168f, 0.33767f)
    val illuminantC: TextStyles = TextStyles(0.31006f, 0.31616f)

    /**
     * Non-RGB spaces, and RGB spaces whose white is within whitePointsEqual's tolerance of D50,
     * come back as the same instance. Any other RGB space yields a new Rgb with id -1 and the D50
     * white that keeps name, primaries, transfer functions, range and flags.
     */
    fun adaptToD50(cs: ColorSpace2): ColorSpace2 {
        if (ColorModelUtils.equalsPacked(
                cs.model,
                ColorModelUtils.RGB_MODEL
            )
        ) {
            val rgb = cs as Rgb
            val whitePoint = rgb.whitePoint
            if (!whitePointsEqual(
                    whitePoint,
                    illuminantD50
                )
            ) {
                val d50 = illuminantD50.toFloatArray()
                val destMatrix = computeChromaticAdaptation(
                    ChromaticAdaptationMethods.BRADFORD.matrix,
                    whitePoint.toFloatArray(),
                    d50
                )

                // In this product rgb.transform acts first and the adaptation is applied to its
                // XYZ result.
                val transform = multiply3x3(destMatrix, rgb.transform)

                return Rgb(
                    rgb.name,
                    rgb.primaries,
                    illuminantD50,
                    transform,
                    rgb.transferFunction,
                    rgb.oetf,
                    rgb.minValue,
                    rgb.maxValue,
                    rgb.flags,
                    -1
                )
            }
            return cs
        }

        return cs
    }

    fun triangleArea(vertices: FloatArray): Float {
        // Shoelace formula on three x,y pairs; fewer than six values give 0, and the sign is
        // dropped so vertex order does not matter. For (0,0), (1,0), (0,1) the sum is 1 and the
        // area is 0.5.
        if (vertices.size < 6) return 0.0f

        val x1 = vertices[0]
        val y1 = vertices[1]
        val x2 = vertices[2]
        val y2 = vertices[3]
        val x3 = vertices[4]
        val y3 = vertices[5]

        val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
        return if (area < 0.0f) -area else area
    }

    fun computeChromaticAdaptation(
        matrix: FloatArray,
        srcWhite: FloatArray,
        dstWhite: FloatArray
    ): FloatArray {
        // Both white arrays are overwritten in place with their products by matrix before the
        // ratio is taken, so callers cannot reuse their original values afterwards.
        multiplyVector3(matrix, srcWhite)
        multiplyVector3(matrix, dstWhite)

        val ratio = floatArrayOf(dstWhite[0] / srcWhite[0], dstWhite[1] / srcWhite[1], dstWhite[2] / srcWhite[2])
        val inverse = invert3x3(matrix)

        // Scales row i of matrix by ratio[i], giving diag(ratio) times matrix; the result is
        // inverse(matrix) times that.
        val temp = floatArrayOf(
            ratio[0] * matrix[0], ratio[1] * matrix[1], ratio[2] * matrix[2],
            ratio[0] * matrix[3], ratio[1] * matrix[4], ratio[2] * matrix[5],
            ratio[0] * matrix[6], ratio[1] * matrix[7], ratio[2] * matrix[8]
        )

        return multiply3x3(inverse, temp)
    }

    fun whitePointsEqual(x: TextStyles, y: TextStyles): Boolean {
        if (x === y) {
            return true
        }
        // Whites match when both chromaticity coordinates differ by less than 0.001, so 0.3127 and
        // 0.31271 count as equal.
        return abs(x.x - y.x) < 0.001f && abs(x.y - y.y) < 0.001f
    }

    fun connect(default: ColorSpace2, destination: ColorSpace2): ColorSpaceConnector {
        // Reference identity, not equals, picks the identity connector, so equal but distinct
        // spaces fall through to the checks below.
        if (default === destination) {
            return IdentityConnector(default, default, 1)
        }

        if (ColorModelUtils.equalsPacked(
                default.model,
                ColorModelUtils.RGB_MODEL
            ) &&
            ColorModelUtils.equalsPacked(
                destination.model,
                ColorModelUtils.RGB_MODEL
            )
        ) {
            return RgbConnector(
                default as Rgb,
                destination as Rgb
            )
        }

        // Intent 0 makes transformMatrixFor return null, so mixed or non-RGB pairs are connected
        // without per-axis scaling.
        return ColorSpaceConnector(default, destination, 0)
    }

    final val D50_XYZ: FloatArray = floatArrayOf(
        0.964212f,
        1f,
        0.825188f
    )

    fun invert3x3(a: FloatArray): FloatArray {
        // The determinant comes from cofactor expansion. A singular matrix gives det 0, and the
        // float divisions then yield infinite or NaN entries rather than an exception.
        val det = a[6] * (a[1] * a[5] - a[4] * a[2]) +
                (a[3] * (a[7] * a[2] - a[1] * a[8]) +
                        a[0] * (a[4] * a[8] - a[7] * a[5]))

        val result = FloatArray(a.size)

        result[0] = (a[4] * a[8] - a[5] * a[7]) / det
        result[1] = (a[2] * a[7] - a[1] * a[8]) / det
        result[2] = (a[1] * a[5] - a[2] * a[4]) / det
        result[3] = (a[5] * a[6] - a[3] * a[8]) / det
        result[4] = (a[0] * a[8] - a[2] * a[6]) / det
        result[5] = (a[2] * a[3] - a[0] * a[5]) / det
        result[6] = (a[3] * a[7] - a[4] * a[6]) / det
        result[7] = (a[1] * a[6] - a[0] * a[7]) / det
        result[8] = (a[0] * a[4] - a[1] * a[3]) / det

        return result
    }

    fun multiply3x3(a: FloatArray, b: FloatArray): FloatArray {
        val result = FloatArray(9)

        // Inputs shorter than nine elements yield an all-zero matrix instead of an exception.
        if (a.size < 9 || b.size < 9) {
            return result
        }

        result[0] = a[0] * b[0] + a[3] * b[1] + a[6] * b[2]
        result[1] = a[1] * b[0] + a[4] * b[1] + a[7] * b[2]
        result[2] = a[2] * b[0] + a[5] * b[1] + a[8] * b[2]
        result[3] = a[0] * b[3] + a[3] * b[4] + a[6] * b[5]
        result[4] = a[1] * b[3] + a[4] * b[4] + a[7] * b[5]
        result[5] = a[2] * b[3] + a[5] * b[4] + a[8] * b[5]
        result[6] = a[0] * b[6] + a[3] * b[7] + a[6] * b[8]
        result[7] = a[1] * b[6] + a[4] * b[7] + a[7] * b[8]
        result[8] = a[2] * b[6] + a[5] * b[7] + a[8] * b[8]

        return result
    }

    fun multiplyVector3(a: FloatArray, v: FloatArray): FloatArray{
        // Writes the product back into v and returns that same array; short inputs return v
        // untouched.
        if (a.size < 9 || v.size < 3) return v

        val a0: Float = v[0]
        val a1: Float = v[1]
        val a2: Float = v[2]

        v[0] = a[0] * a0 + a[3] * a1 + a[6] * a2
        v[1] = a[1] * a0 + a[4] * a1 + a[7] * a2
        v[2] = a[2] * a0 + a[5] * a1 + a[8] * a2

        return v
    }
}
