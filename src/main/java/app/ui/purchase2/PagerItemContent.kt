/*
 * Draws either one pager page or a progress indicator, chosen by mode, with state typed per mode.
 * In mode 0, state must be PagerItems, and the Int in p2 picks the PagerPage. Its image and text
 * go to qy.m_2.h and y_2.k inside a row node built through the composer. In the other mode, p2 is
 * a Boolean that picks o2_2.b or o2_2.a, and state must be an o3_2 whose value is read as a Float.
 */
package app.ui.purchase2

import a3.*
import app.dispatch.o3_2
import app.dispatch.w_2
import pager.PagerPage
import pagerstate.PagerItems
import app.util4.b0_2
import app.beforeafter.y_2
import app.compose.ui.o2_2
import theme.AppColors
import v3.r_2
import x1.l1_2
import x1.p1_2

class PagerItemContent(
    @JvmField val state: Any?,
    @JvmField val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p3 must be the composer in both modes; p1 and p4 are never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            // One pager page: image on top of its title.
            0 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as w_2
                // page must be inside the list or get throws IndexOutOfBoundsException. For
                // example, page 2 of three items picks the third.
                val item = ((state as PagerItems).items as List<*>)[page] as PagerPage
                val companion = o3.m_2.a
                val rowModifier = p1_2.d(companion, 1.0f)
                val verticalAlignment = o3.c_2.k
                val measurePolicy = l1_2.a(x1.j_2.d, verticalAlignment, composer, 54)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = o3.a_2.c(composer, rowModifier)
                val nodeFactory = o4.g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, measurePolicy, o4.g_2.e)
                a3.l_2.I(composer, localMap, o4.g_2.d)
                a3.l_2.y(composer, keyHash, o4.g_2.f)
                a3.l_2.D(composer, o4.g_2.g)
                a3.l_2.I(composer, materialized, o4.g_2.c)
                val image = item.image
                val title = item.text
                // composer.Y and the following p(false) bracket only the image call. The text
                // comes after it, and p(true) ends the sequence begun by c0.
                composer.Y(-1683309991)
                // item.text passes through qo.b_2.u separately for each of the two calls.
                qy.m_2.h(
                    b0_2.p(image, 0, composer),
                    qo.b_2.u(title, composer),
                    x1.d_2.z(p1_2.e(companion, 36f), 0.0f, 0.0f, 8f, 0.0f, 11),
                    null, null, 0.0f, null, composer, 392, 120
                )
                composer.p(false)
                y_2.k(
                    qo.b_2.u(title, composer), null, r_2.e, qr.d_2.k0(14), null, 0L, null, null, 0L, 0, false, 0, 1,
                    null, null, composer, 384, 24576, 114674
                )
                composer.p(true)
                return Unit
            }
            // Indeterminate indicator while loading, otherwise the current progress.
            else -> {
                val loading = p2 as Boolean
                val composer = p3 as w_2
                val companion = o3.m_2.a
                if (loading) {
                    composer.Y(1603904827)
                    // Both indicator calls use p1_2.j(companion, 32f), AppColors.primary and 6f.
                    o2_2.b(p1_2.j(companion, 32f), AppColors.primary, 6f, 0L, 1, composer, 390, 8)
                    composer.p(false)
                } else {
                    composer.Y(1604200102)
                    // state is cast only in this branch, so its value is not read while loading.
                    o2_2.a(
                        ((state as o3_2<*>).value as Number).toFloat(), p1_2.j(companion, 32f), AppColors.primary, 6f,
                        0L, 1, composer, 3120, 16
                    )
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
