/*
 * Renders a result screen inside the padding it is given: a Box holding a fading header, the
 * result and original images, a fading title, a loading overlay, a fading action area and an
 * optional hint dialog. Each shown part follows one flag (selected, active, active without busy,
 * showHint), and every user action leaves through onAction.
 */
package app.coroutines

import app.ui.compose.PanelContentLambda
import animation.AnimatedVisibilityFadeComponent
import callbacks.Bindings
import components.Overlays
import dialogs.HintDialogs
import gallery.GalleryItem
import app.ui2.LoaderSource
import panels.ToolPanels
import results.ResultWrapper
import x1.p1_2

class ResultPanelContent(
    val selected: Boolean,
    val item: GalleryItem,
    val bitmaps: ResultWrapper?,
    val style: LoaderSource,
    val enabled: Boolean,
    val onAction: (Any?) -> Unit,
    val active: Boolean,
    val busy: Boolean,
    val showHint: Boolean,
    val title: String,
) : Function3<x1.f1_2, a3.w_2, Int, Unit> {
    override fun invoke(
        paddingValues: x1.f1_2,
        composer: a3.w_2,
        changed: Int
    ) {
        // When the padding bits of changed are clear, they are filled with 4 or 2 from
        // composer.f(paddingValues). The skip branch needs the masked value to equal 18 and
        // composer.B() to be true. Example: changed 0 with f false gives 2, and 2 and 0x13 is 2,
        // so the body runs; changed 18 keeps its bits and masks to 18.
        if (((if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            val paddedModifier = x1.d_2.u(p1_2.c, paddingValues)
            val measurePolicy = x1.p_2.d(o3.c_2.a, false)
            val compoundKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = o3.a_2.c(composer, paddedModifier)
            val nodeFactory = o4.g_2.b
            // Emits the Box layout node and applies its policy, locals and modifier.
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, measurePolicy, o4.g_2.e)
            a3.l_2.I(composer, localMap, o4.g_2.d)
            a3.l_2.y(composer, compoundKeyHash, o4.g_2.f)
            a3.l_2.D(composer, o4.g_2.g)
            a3.l_2.I(composer, materializedModifier, o4.g_2.c)
            val modifier = o3.m_2.a
            val topModifier = x1.d_2.z(modifier, 0.0f, 18f, 0.0f, 0.0f, 13)
            val topCenter = o3.c_2.b
            val boxScope = x1.t_2.a
            val alignedTop = boxScope.a(topModifier, topCenter)
            val topContent = ResultPanelLambdas.topContent
            AnimatedVisibilityFadeComponent(alignedTop, selected, topContent, composer, 384, 0)
            val bitmapData = bitmaps
            val resultImage: v3.e_2?
            if (bitmapData != null) {
                resultImage = v3.e_2(bitmapData.result)
                resultImage.b()
            } else {
                resultImage = null
            }
            val originalBitmap = bitmapData?.original
            val originalImage: v3.e_2?
            if (originalBitmap != null) {
                originalImage = v3.e_2(originalBitmap)
                originalImage.b()
            } else {
                originalImage = null
            }
            ToolPanels.resultView(null, item, resultImage, originalImage, style, enabled, onAction, composer, 0)
            val bottomModifier = x1.d_2.z(boxScope.a(modifier, o3.c_2.h), 0.0f, 0.0f, 0.0f, 32f, 7)
            // Index 0 of ToolSlotContent passes only the title on; the slot sits at o3.c_2.h with
            // 32 of bottom padding.
            val titleContent = i3.s_2.d(688738640, ToolSlotContent(title, 0), composer)
            AnimatedVisibilityFadeComponent(bottomModifier, active, titleContent, composer, 384, 0)
            Overlays.loadingOverlay(null, active, composer, 6)
            // Needs active with busy false, so the PanelContentLambda actions stay hidden during
            // work while the loading overlay above is shown.
            AnimatedVisibilityFadeComponent(
                o3.a_2.d(x1.d_2.x(boxScope.a(modifier, o3.c_2.e), 24f, 0.0f, 2), 1000.0f), active && !busy,
                i3.s_2.d(-1797814993, PanelContentLambda(1, onAction), composer), composer, 384, 0
            )
            // Y and p(false) wrap the conditional dialog so the same calls run whether showHint is
            // true or false; the dialog answers through onAction with HintCancelled or
            // HintAccepted.
            composer.Y(-1400919512)
            if (showHint) {
                HintDialogs.hintDialog(Bindings.bind(onAction, HintCancelled), Bindings.bind(onAction, HintAccepted), composer, 0)
            }
            composer.p(false)
            composer.p(true)
        }
    }
}
