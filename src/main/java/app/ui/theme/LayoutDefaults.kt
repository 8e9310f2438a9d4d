/*
 * Shared shape constants, built once when the object initializes. A helper clips a modifier to
 * largeSpacing and passes the clipped result, with white and a rectangle shape, to a_2.b.
 */
package app.ui.theme

import app.compose.core.Modifier
import app.draw.ClipUtils
import app.graphics.ColorValues
import app.graphics.GraphicsUtils
import app.material.ShapeScale
import app.shape.FixedCorner
import app.shape.RoundedShape
import app.shape.ShapeFactory

object LayoutDefaults {

    @JvmField
    val zeroDp: ShapeScale

    @JvmField
    val zeroDpInset: RoundedShape

    @JvmField
    val defaultPadding: RoundedShape

    @JvmField
    val largeSpacing: RoundedShape

    // Rounded on the top corners only.
    @JvmField
    val contentInsets: RoundedShape

    init {
        val paddingSize = 8f
        // zeroDp is a scale of rounded shapes at 4, 8 and 16. paddingSize also sets the two
        // non-zero corners of contentInsets.
        zeroDp = ShapeScale(ShapeFactory.rounded(4f), ShapeFactory.rounded(paddingSize), ShapeFactory.rounded(16f))
        zeroDpInset = ShapeFactory.fullyRounded()
        defaultPadding = ShapeFactory.fullyRounded()
        largeSpacing = ShapeFactory.rounded(24f)
        val zeroSize = 0f
        contentInsets = RoundedShape(
            FixedCorner(paddingSize),
            FixedCorner(paddingSize),
            FixedCorner(zeroSize),
            FixedCorner(zeroSize)
        )
    }

    @JvmStatic
    fun withDefaultPadding(modifier: Modifier): Modifier {
        // Clipping comes first, so a_2.b receives the modifier that is already clipped to the 24
        // rounded shape.
        val clipped = ClipUtils.clip(modifier, largeSpacing)
        return androidx.compose.foundation.a_2.b(
            clipped,
            ColorValues.WHITE,
            GraphicsUtils.RECTANGLE
        )
    }
}
