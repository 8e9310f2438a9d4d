/*
 * A Density whose sp conversions run through the given FontScaleConverter, with toSp packing its
 * result under the Sp unit type.
 */
package ui.density

import fontscaling.FontScaleConverter
import unitutil.pack

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun toSp(fontSize: Float): Long {
        // 4294967296L is the raw unit type of Sp values
        return pack(converter.convertDpToSp(fontSize), 4294967296L)
    }

    override fun toPx(sp: Long): Float {
        // Only a value whose unit type is Sp is converted; any other unit makes toPx throw
        // IllegalStateException.
        return when (TextUnitType.isEqual(TextUnit.unitType(sp), 4294967296L)) {
            true -> converter.convertSpToDp(TextUnit.unitValue(sp))
            false -> error("Only Sp can convert to Px")
        }
    }
}
