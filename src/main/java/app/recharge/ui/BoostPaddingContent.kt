/*
 * Lays out a scaffold body as a lazy column that fills the screen inside the given padding. The
 * column's item content is a ScreenListContent, remembered across recompositions and rebuilt only
 * when one of the six constructor inputs changes.
 */
package app.recharge.ui

import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.layout.ColumnSpacing
import app.layout.InnerPaddingValues
import app.layout.SizeModifiers
import app.media.ScreenState
import app.widgets.CommonWidgets

/**
 * Scaffold body that lays out a padded lazy list, remembering its content until an input changes.
 */
class BoostPaddingContent(
    @JvmField val limit: Int,
    @JvmField val hint: String,
    @JvmField val label: String,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val state: ScreenState,
    @JvmField val enabled: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val padding = paddingArg as InnerPaddingValues
        val composer = composerArg as Composer
        val flags = (flagsArg as Number).toInt()
        // This follows the skip rule of the other scaffold bodies: a masked value of 18 means the
        // padding is unchanged and bit 16 is set.
        if (((if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ColumnSpacing.padding(SizeModifiers.fillMaxSize, padding)
            composer.startReplaceGroup(-1224400529)
            val currentState = state
            // Boolean or does not short-circuit, so all six values are compared on every pass, not
            // only until the first change.
            val changed = composer.changed(currentState) or composer.changed(onChange) or composer.changed(enabled) or
                composer.changed(hint) or composer.changed(limit) or composer.changed(label)
            var remembered = composer.rememberedValue()
            // A new content is stored when any input changed or nothing was remembered yet.
            // Otherwise the stored lambda is reused as is.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                val content = ScreenListContent(limit, label, hint, onChange, currentState, enabled)
                composer.updateRememberedValue(content)
                remembered = content
            }
            val listContent = remembered as (Any?) -> Unit
            composer.end(false)
            CommonWidgets.lazyColumn(modifier, null, null, null, null, null, false, null, listContent, composer, 0, 510)
        }
        return Unit
    }
}
