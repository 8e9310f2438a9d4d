/*
 * Draws one lazy-list item, and type picks which of two composables runs. Either path skips when
 * the flags show nothing changed and the composer allows skipping. The non-zero type wraps the
 * callback in an ActionAdapter that is remembered and rebuilt only when the callback changes.
 */
package app.ui.compose2

import actions.ActionAdapter
import androidx.compose.runtime.Composer

// type 0: placeholder item, otherwise the search header item.
class ItemContent(
    val screenState: ScreenState,
    val action: (Any?) -> Unit,
    val type: Int
) : (F.k_2, Composer, Int) -> Unit {

    override fun invoke(scope: F.k_2, composer: Composer, flags: Int) {
        if (type == 0) {
            // Skips only when bit 0x10 is set and bit 0x01 is clear, so flags 16 skip while flags
            // 17 or 0 always redraw.
            if ((flags and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                com.bumptech.glide.d_2.g(null, screenState.content, null, false, null, "", action, composer, 224640)
            }
        } else {
            if ((flags and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = screenState
                composer.startReplaceGroup(1006840985)
                val callback = action
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // The adapter is kept while the same callback arrives, which gives the child an
                // identical lambda on each recomposition.
                if (changed || remembered === Composer.Empty) {
                    remembered = ActionAdapter(callback, 2)
                    composer.updateRememberedValue(remembered)
                }
                val actionWrapper = remembered as () -> Unit
                composer.endReplaceGroup()
                com.bumptech.glide.d_2.d(null, state.content, actionWrapper, composer, 0)
            }
        }
    }
}
