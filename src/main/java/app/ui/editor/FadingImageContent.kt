/*
 * Draws the held image in a rounded card whose inner content is a `FadingImageBody` built from the
 * pager state, duration, corner radius and tap callback.
 */
package app.ui.editor

import app.dispatch.w_2
import common.ImmutableHolder
import i3.s_2
import image.ImageCards
import animation.y_2

class FadingImageContent(
    val imageHolder: ImmutableHolder<*>?,
    val pagerState: RestoreScreenState,
    val durationMillis: Long,
    val cornerRadius: Float,
    val onTap: (Int) -> Unit
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(visibleScope: Any?, composer: Any?, changed: Any?) {
        visibleScope as y_2
        composer as w_2
        (changed as Number).toInt()
        // The holder must be non-null when this runs, or the cast throws.
        val holder = imageHolder as ImmutableHolder<*>
        ImageCards.RoundedImageCard(
            null,
            holder,
            0.0f,
            s_2.d(-1217748935, FadingImageBody(pagerState, durationMillis, cornerRadius, onTap), composer),
            composer,
            24576,
            13
        )
    }
}
