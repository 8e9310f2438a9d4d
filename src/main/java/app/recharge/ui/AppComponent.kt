/*
 * Renders one indexed item or sheet body per call, chosen by variant. The indexed branches take an
 * item from the list in source and draw either a settings section (a title plus one SettingsRow
 * per entry) or a preset card, and they pass the callback in argument down to it. Both fold the
 * caller's flags and the composer's change checks into a dirty mask before drawing. Any other
 * variant hands the NavEntry and the SheetNavigator in argument to the SheetDestination in source.
 */
package app.recharge.ui

import app.beforeafter.BeforeAfterKt
import app.cards.PresetCards
import app.dispatch.Composer
import app.navigation.NavEntry
import app.navigation.SheetNavigator
import ui.model.PresetUiModel
import app.resources.StringResources
import app.screens.SheetDestination
import app.settings.SettingsSection
import app.style.ColorValues
import java.util.Locale

/**
 * Indexed composable bodies sharing one class; [variant] selects a settings section (0),
 * a preset card (1) or a bottom sheet destination (any other value).
 */
class AppComponent(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val argument: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (second as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // Bits 6 hold the first argument's change state. When the caller left them zero, 4
                // marks changed and 2 marks unchanged, so flags 0 with a changed item gives dirty
                // 4.
                var dirty = if ((flags and 6) == 0) {
                    (if (composer.changed(first)) 4 else 2) or flags
                } else {
                    flags
                }
                // Bits 0x30 do the same for the index, with 32 for changed and 16 for unchanged.
                // With flags 0, a changed item and an unchanged index, dirty becomes 20.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The masked dirty equals 146 only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For dirty 20 the masked value is 16, so the second argument is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val section = (source as List<*>)[index] as SettingsSection
                    composer.startReplaceGroup(1151401722)
                    val titleRes = section.titleRes
                    val entries = section.entries
                    val title = StringResources.string(titleRes, composer).uppercase(Locale.ROOT)
                    BeforeAfterKt.appText(
                        title, sectionModifier, ColorValues.secondaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 131064,
                    )
                    composer.startReplaceGroup(-2041061140)
                    // Each row gets its position and entries.lastIndex, so it can tell which entry
                    // is last.
                    entries.forEachIndexed { entryIndex, entry ->
                        SettingsRow(entryIndex, entry, entries.lastIndex, argument as (Any?) -> Unit, composer, 0)
                    }
                    // The two ends close the entries group and then the section group, in the
                    // reverse order they were started.
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val index = (second as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                var dirty = if ((flags and 6) == 0) {
                    (if (composer.changed(first)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (source as List<*>)[index] as PresetUiModel
                    composer.startReplaceGroup(-1478904745)
                    PresetCards.presetCard(item, argument as (Any?) -> Unit, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val navEntry = second as NavEntry
                val composer = composerArg as Composer
                // Here second is a NavEntry, not an index. The last argument keeps bits 1 to 3 of
                // flags shifted right by 3, so flags 0x30 passes 6.
                val flags = (flagsArg as Number).toInt()
                (source as SheetDestination).content(
                    navEntry,
                    argument as SheetNavigator,
                    composer,
                    (flags shr 3) and 0xe,
                )
            }
        }
        // Every branch ends here with Unit.
        return Unit
    }
}
