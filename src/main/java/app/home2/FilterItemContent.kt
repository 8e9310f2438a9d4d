/*
 * Draws one lazy-list item whose body takes one of two branches. With showVideoOption set, it
 * shows an ImportMediaCard. The card is marked for videos when the selected tab is VIDEOS, and its
 * import callback is an OnIntentAction over onIntent. Otherwise it shows an optional PromoBanner,
 * whose callback comes from qj.b0_2.u over onIntent and BannerIntent. Below that it builds a box
 * whose layer callback is a StateLayerBlock over scrollState, and inside the box qr.d_2.L is
 * labelled for photos or videos according to the tab.
 */
package app.home2

import a3.*
import o3.G
import components.ImportMediaCard
import home.EnhanceFilter
import homeintent.BannerIntent
import intents.OnIntentAction
import layers.StateLayerBlock
import media.LazyItemSource
import promo.PromoBanner
import tap.photo.boost.restoration.R

class FilterItemContent(
    val showVideoOption: Boolean,
    val selectedTab: EnhanceFilter,
    val filterState: LazyItemSource,
    val isEnabled: Boolean,
    val onIntent: Function1<Any?, Unit>,
    val showHeader: Boolean,
    val headerHeight: Float,
    val scrollState: a3.o3_2<*>,
    val showBanner: Boolean,
) : (z1.a_2, a3.w_2, Int) -> Unit {
    override fun invoke(
        itemScope: z1.a_2,
        composer: a3.w_2,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 0x11 equals 16 and composer.B() is
        // true. For example, changed = 16 masks to 16 and may skip, while changed = 17 masks to 17
        // and always draws.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            val mod = o3.m_2.a
            val empty = a3.q_2.a
            if (showVideoOption) {
                composer.Y(2103910638)
                val spacing = 16f
                val cardModifier = x1.d_2.z(mod, spacing, spacing, spacing, 0.0f, 8)
                val isVideos = selectedTab == EnhanceFilter.VIDEOS
                composer.Y(5004770)
                val intentChanged = composer.f(onIntent)
                var action = composer.M()
                // A new OnIntentAction is built only when composer.f(onIntent) is true or M()
                // returns the q_2.a object itself. Otherwise the object returned by M() is reused
                // as the import callback.
                if (intentChanged || action === empty) {
                    action = OnIntentAction(27, onIntent)
                    composer.j0(action)
                }
                val onImport = action as Function0<*>
                composer.p(false)
                ImportMediaCard(cardModifier, filterState, isEnabled, isVideos, onImport, composer, 64)
                composer.p(false)
            } else {
                composer.Y(2104716700)
                composer.Y(-1040484796)
                if (showHeader) {
                    val spacing = 16f
                    PromoBanner(
                        x1.d_2.z(mod, spacing, headerHeight, spacing, 0.0f, 8),
                        qj.b0_2.u(onIntent, BannerIntent),
                        composer,
                        6
                    )
                }
                composer.p(false)
                val boxModifier = x1.d_2.z(mod, 0.0f, 16f, 0.0f, 0.0f, 13).G(x1.p1_2.c)
                composer.Y(5004770)
                val stateChanged = composer.f(scrollState)
                var layerBlock = composer.M()
                // The same reuse rule is keyed on scrollState here: a new StateLayerBlock is built
                // only when composer.f(scrollState) is true or M() returns the q_2.a object.
                if (stateChanged || layerBlock === empty) {
                    layerBlock = StateLayerBlock(scrollState, 2)
                    composer.j0(layerBlock)
                }
                val onLayer = layerBlock as Function1<*, *>
                composer.p(false)
                val layeredModifier = v3.x_2.n(boxModifier, onLayer)
                val boxPolicy = x1.p_2.d(o3.c_2.a, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = o3.a_2.c(composer, layeredModifier)
                val nodeFactory = o4.g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, boxPolicy, o4.g_2.e)
                a3.l_2.I(composer, locals, o4.g_2.d)
                a3.l_2.y(composer, keyHash, o4.g_2.f)
                a3.l_2.D(composer, o4.g_2.g)
                a3.l_2.I(composer, materialized, o4.g_2.c)
                // Ordinal 0 gives the photo label and 1 gives the video label. An EnhanceFilter
                // with any other ordinal throws NoWhenBranchMatchedException, so adding a constant
                // needs a new branch here.
                val labelRes = when (selectedTab.ordinal) {
                    0 -> R.string.home_screen_import_photo
                    1 -> R.string.home_screen_import_video
                    else -> throw NoWhenBranchMatchedException()
                }
                qr.d_2.L(
                    labelRes, 2, 1, 102260800, 0, 11277, null, composer, null, null, onIntent, null,
                    filterState, null, false, true, true, showBanner
                )
                composer.p(true)
                composer.p(false)
            }
        }
    }
}
