/*
 * Draws one pager page as a box that fills its space. The box shows either the held image, when
 * this is the initial page and a holder exists, or an image loaded from the page's Uri. A
 * watermark can be laid over the bottom-end corner. The four untyped arguments are cast to the
 * item scope, page index, composer and a flags int. The composer's group starts (`Y`) and ends
 * (`p`) must stay paired across every branch.
 */
package app.collection

import app.dispatch.l_2
import a3.*
import app.dispatch.w_2
import android.net.Uri
import app.layout.x_2
import common.ImmutableHolder
import image.ImageCards
import m4.j_2
import o3.c_2
import o4.g_2
import app.util4.b0_2
import tap.photo.boost.restoration.R
import x1.p1_2
import x1.p_2
import x1.t_2

class GalleryPageContent(
    val imageUris: List<Uri?>,
    val initialPage: Int,
    val imageHolder: ImmutableHolder<*>?,
    val showWatermark: Boolean
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        itemContext: Any?,
        page: Any?,
        composerContext: Any?,
        compositionContext: Any?
    ) {
        itemContext as x_2
        val pageIndex = (page as Number).toInt()
        composerContext as w_2
        (compositionContext as Number).toInt()

        // `getOrNull` turns an out-of-range page into a null uri instead of throwing, and that
        // null is handed to the loader.
        val uri = imageUris.getOrNull(pageIndex)
        val isInitialPage = pageIndex == initialPage
        val fillModifier = p1_2.c

        // Box node holding the page image
        val measurePolicy = p_2.d(c_2.a, false)
        val compositeKeyHash = composerContext.T.hashCode()
        val localMap = composerContext.l()
        val materialized = o3.a_2.c(composerContext, fillModifier)
        val factory = g_2.b
        // The node sequence must run in this order. Start the node, then either create it from
        // `factory` via `k` when `S` is true or call `m0`, then set the policy, the locals, the
        // hash and the modifier through `l_2`.
        composerContext.c0()
        if (composerContext.S) {
            composerContext.k(factory)
        } else {
            composerContext.m0()
        }
        l_2.I(composerContext, measurePolicy, g_2.e)
        l_2.I(composerContext, localMap, g_2.d)
        l_2.y(composerContext, compositeKeyHash, g_2.f)
        l_2.D(composerContext, g_2.g)
        l_2.I(composerContext, materialized, g_2.c)

        val image = imageHolder
        // Example: with `initialPage` = 2 and a holder, page 2 shows the rounded card and pages 0,
        // 1 and 3 load by Uri. With a null holder, every page loads by Uri, page 2 included.
        if (isInitialPage && image != null) {
            composerContext.Y(-1065161599)
            ImageCards.RoundedImageCard(fillModifier, image, 0.0f, null, composerContext, 6, 28)
            composerContext.p(false)
        } else {
            composerContext.Y(-1064941344)
            id.a_2.a(
                uri, null,
                al.a_2.a(fillModifier), j_2.c,
                0.0f, null, null, composerContext, 24624,
                2024
            )
            composerContext.p(false)
        }

        // This group stays open whether or not the watermark draws, and it is closed by the first
        // `p(false)` after the `if`.
        composerContext.Y(658397352)
        if (showWatermark) {
            val painter = b0_2.p(R.drawable.watermark, 0, composerContext)
            // The watermark is aligned to the bottom-end corner of the box before the other
            // modifiers are applied.
            val bottomEnd = c_2.i
            val watermarkModifier = p1_2.d(
                x1.d_2.z(t_2.a.a(o3.m_2.a, bottomEnd), 0.0f, 0.0f, 16.0f, 24.0f, 3),
                0.24f
            )
            r1.n_2.c(
                painter, null, watermarkModifier, null, null, 0.0f,
                null, composerContext, 56, 120
            )
        }
        composerContext.p(false)
        // `p(true)` ends the box node that was started by `c0` above.
        composerContext.p(true)
    }
}
