/*
 * Draws one row of the tool list. It derives change flags for the scope and the index, looks up
 * the EnhanceOption at that index and wraps a ToolItemContent for it. ColorizeOption.INSTANCE is
 * shown through a labeled tool button whose click callback is cached between calls. Every other
 * option invokes the content directly.
 */
package app.bottombar

import W.*
import app.callbacks.CallbackAction
import app.editor.enhance.ColorizeOption
import app.editor.enhance.EnhanceOption
import app.toolitem.ToolItemContent
import app.widgets.ToolWidgets

class ToolListItem(
    private val list: List<*>,
    private val enabled: Boolean,
    private val onIntent: (Any?) -> Unit,
    private val selected: Boolean,
) : B9.r_2(4), A9.m_2 {

    override fun invoke(
        itemScope: Any?,
        itemIndex: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        val scope = itemScope as E.c_2
        val index = (itemIndex as Number).toInt()
        val composerImpl = composer as W.o_2
        val changedFlags = (changed as Number).toInt()
        // Bits 1–2 carry the scope's flag, 4 if g reports a change and 2 if not, unless the caller
        // already filled them. The index field is handled the same way with 32 and 16.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.g(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(index)) 32 else 16)
        }
        // With changed = 0 and both checks false, dirty is 18, and 18 and 0x93 is 18, not 146, so
        // the second argument is true.
        if (composerImpl.K(dirty and 1, (dirty and 0x93) != 146)) {
            val option = list[index] as EnhanceOption
            composerImpl.T(957023885)
            val onIntent = this.onIntent
            val content = e0.e_2.e(-1747109421, ToolItemContent(option, selected, onIntent), composerImpl)
            if (option == ColorizeOption.INSTANCE) {
                composerImpl.T(957356514)
                val label = z0.c_2.q0(2131951742, composerImpl)
                val labelSpacing = 4f
                composerImpl.T(-107655887)
                val callbackChanged = composerImpl.g(onIntent)
                var onSelect = composerImpl.H()
                // A new CallbackAction is built only when onIntent differs or the stored slot
                // holds W.k_2.a; otherwise the stored one is reused.
                if (callbackChanged || onSelect === W.k_2.a) {
                    onSelect = CallbackAction(3, onIntent)
                    composerImpl.e0(onSelect)
                }
                composerImpl.p(false)
                ToolWidgets.LabeledToolButton(
                    enabled, null, label, labelSpacing, onSelect as Function0<*>, content, composerImpl, 199680, 2
                )
                composerImpl.p(false)
            } else {
                composerImpl.T(957830163)
                content.invoke(composerImpl, 6)
                composerImpl.p(false)
            }
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
        return Unit
    }
}
