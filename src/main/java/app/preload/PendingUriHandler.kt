/*
 * Acts as a three-argument function whose behaviour is fixed by caseId, and each case casts
 * holder, primary and secondary to its own types. Cases 0 and 1 read the current category from a
 * state holder. When a category is set, they pass one Uri, or up to three, with the pending preset
 * and callback to PresetGenerationLauncher.generate. Any other caseId takes a content function, a
 * composer and Int flags, then builds opacity and scale values and a modifier around the content.
 * Every path returns Unit.
 */
package app.preload

import app.dispatch.o3_2
import a3.*
import o1.*
import android.net.Uri
import text.selection.ShowAdCallback
import preset.PresetCategoryModel
import app.coroutines.j1_2
import generation.PresetGenerationLauncher
import app.home.loader.v1_2
import app.compose.ui.c1_2
import app.compose.ui.e3_2

internal class PendingUriHandler(private val holder: Any?, private val primary: Any?, private val secondary: Any?, private val caseId: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val launcher = holder as PresetGenerationLauncher
                val callback = primary as ShowAdCallback
                val categoryState = secondary as o3_2<*>
                val primaryUri = p1 as Uri
                val data = p3 as PresetPendingData
                // With no category set, the call returns before anything is generated.
                val category = categoryState.value as PresetCategoryModel?
                if (category == null) return Unit
                launcher.generate(category, primaryUri, null, null, data.preset, callback)
                return Unit
            }

            1 -> {
                val launcher = holder as PresetGenerationLauncher
                val callback = primary as ShowAdCallback
                val categoryState = secondary as o3_2<*>
                val uris = p1 as List<*>
                val data = p3 as PresetPendingData
                val category = categoryState.value as PresetCategoryModel?
                if (category == null) return Unit
                // An empty list or a null first element ends the call, and missing second or third
                // entries become null, so two Uris give generate(category, u0, u1, null, ...).
                val primaryUri = uris.firstOrNull() as Uri? ?: return Unit
                launcher.generate(category, primaryUri, uris.getOrNull(1) as Uri?, uris.getOrNull(2) as Uri?, data.preset, callback)
                return Unit
            }

            else -> {
                val items = holder as List<*>
                val hostState = primary as c1_2
                val description = secondary as String
                @Suppress("UNCHECKED_CAST")
                val content = p1 as Function2<Any?, Int, Any?>
                val composer = p2 as a3.w_2
                var flags = p3 as Int
                // When bits 0x6 are clear, 0x4 is added if composer.h(content) is true and 0x2
                // otherwise, so flags 0 becomes 4 or 2.
                if ((flags and 0x6) == 0) {
                    flags = flags or if (composer.h(content)) 0x4 else 0x2
                }
                // The second argument is false only when flags masked with 0x13 equal exactly
                // 0x12, so flags 0x12 or 0x16 give false and flags 0x4 gives true.
                if (composer.P(flags and 0x1, (flags and 0x13) != 0x12)) {
                    // Both keys are null, so this entry is always the visible one
                    val visible = (null as Any?) == (null as Any?)
                    // Because visible is true, duration is 150 and delay stays 75, unless the list
                    // derived from items has exactly one entry, which drops the delay to 0.
                    var delay = 75
                    val duration = if (visible) 150 else 75
                    if (!visible || n5.a_2.a(items).size == 1) {
                        delay = 0
                    }
                    val opacityEasing = o1.x_2.d
                    val opacitySpec = v1_2(duration, delay, opacityEasing)
                    val finishChanged = composer.h(null) or composer.h(hostState)
                    var finishHolder = composer.M()
                    val empty = a3.q_2.a
                    // The finish callback is rebuilt from hostState only when an input check
                    // reports a change or the read value is the empty marker.
                    if (finishChanged || finishHolder === empty) {
                        finishHolder = q2.s_2(hostState, 7)
                        composer.j0(finishHolder)
                    }
                    val onAnimationFinish = finishHolder as Function0<*>
                    var opacityHolder = composer.M()
                    if (opacityHolder === empty) {
                        // Since visible is true, the opacity holder starts from 0.0f, and it is
                        // created only when the read value is the empty marker.
                        opacityHolder = o1.d_2.a(if (!visible) 1.0f else 0.0f)
                        composer.j0(opacityHolder)
                    }
                    val opacity = opacityHolder as o1.c_2
                    // A change in the opacity holder, visibility, spec or finish callback forces a
                    // new effect, which goes to l_2.g with visible.
                    val opacityChanged = composer.h(opacity) or composer.g(visible) or composer.h(opacitySpec) or composer.f(onAnimationFinish)
                    var opacityEffect = composer.M()
                    if (opacityChanged || opacityEffect === empty) {
                        opacityEffect = b2.z_2(7, opacity, opacitySpec, onAnimationFinish, null, visible)
                        composer.j0(opacityEffect)
                    }
                    a3.l_2.g(composer, visible, opacityEffect as Function2<*, *, *>)
                    val opacityState = opacity.c
                    val scaleEasing = o1.x_2.a
                    val scaleSpec = v1_2(duration, delay, scaleEasing)
                    var scaleHolder = composer.M()
                    if (scaleHolder === empty) {
                        scaleHolder = o1.d_2.a(if (!visible) 1.0f else 0.8f)
                        composer.j0(scaleHolder)
                    }
                    val scale = scaleHolder as o1.c_2
                    val scaleChanged = composer.h(scale) or composer.g(visible) or composer.h(scaleSpec)
                    var scaleEffect = composer.M()
                    if (scaleChanged || scaleEffect === empty) {
                        val scaleBlock = j1_2(scale, visible, scaleSpec, null, 1)
                        composer.j0(scaleBlock)
                        scaleEffect = scaleBlock
                    }
                    a3.l_2.g(composer, visible, scaleEffect as Function2<*, *, *>)
                    val scaleState = scale.c
                    // Both axes read the same scale value, so the content is scaled uniformly.
                    val scaleX = (scaleState.b.value as Number).toFloat()
                    val scaleY = (scaleState.b.value as Number).toFloat()
                    val alpha = (opacityState.b.value as Number).toFloat()
                    val layerModifier = v3.x_2.o(o3.m_2.a, scaleX, scaleY, alpha, 0.0f, null, 131064)
                    val semanticsChanged = composer.g(visible) or composer.f(description) or composer.h(null)
                    var semanticsHolder = composer.M()
                    if (semanticsChanged || semanticsHolder === empty) {
                        semanticsHolder = e3_2(0, description, visible)
                        composer.j0(semanticsHolder)
                    }
                    val boxModifier = w4.p_2.a(layerModifier, false, semanticsHolder as Function1<*, *>)
                    val measurePolicy = x1.p_2.d(o3.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, boxModifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    // When composer.S is true a node is created from nodeFactory, and otherwise m0
                    // is called; the policy, map and modifier are set either way.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, measurePolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    val setKeyHash = o4.g_2.f
                    // The key hash is written when composer.S is true or the read value differs
                    // from keyHash.
                    if (composer.S || composer.M() != keyHash) {
                        r1.z_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    a3.l_2.I(composer, materializedModifier, o4.g_2.c)
                    // Only flag bits 0xe are passed on to content.
                    content.invoke(composer, flags and 0xe)
                    composer.p(true)
                } else {
                    // When P returns false, the whole body is skipped and S is called instead.
                    composer.S()
                }
                return Unit
            }
        }
    }
}
