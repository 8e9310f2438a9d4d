/*
 * Wraps a font-unit converter as a Density, so sp values are produced and read back through the
 * converter in both directions; equality covers density, font scale and converter.
 */
package app.density

import app.common.Utils
import app.fontscaling.FontUnitConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontUnitConverter
) : Density {
    // 4294967296L is the packed Sp unit type
    override fun toSp(value: Float): Long = Utils.packTextUnit(4294967296L, converter.convertToSp(value))

    override fun toPx(value: Long): Float {
        // A packed value of any other unit type throws IllegalStateException instead of being
        // converted.
        if (!UnitType.matches(TextUnitCodec.unitType(value), 4294967296L)) {
            error("Only Sp can convert to Px")
        }
        return converter.convertFromSp(TextUnitCodec.unitValue(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which matches the
        // Float hashCode used below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, " +
            "fontScale=$fontScale, " +
            "converter=$converter)"
    }
}
