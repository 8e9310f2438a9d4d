/*
 * Draws one lazy-list row from an item index, in a form fixed by the constructor used: a
 * selectable language row or an animated tool entry with three actions. Both forms derive change
 * flags from the scope and index, skip to the group end when the composer reports no work, and
 * otherwise rebuild click callbacks only when their inputs change, keeping them in remembered
 * slots across recompositions. The two extra fields hold a context and the selected language for
 * language rows, and two more actions for tool entries.
 */
package app.recharge.ui

import android.content.Context
import animation.tween
import app.settings.AppLanguage
import callbacks.ArgumentCallback
import enums.EnumEntryList
import lazylist.ItemScope
import lazylist.animateItemModifier
import lazylist.itemAnimation
import runtime.Composer
import app.dispatch.ComposerEmpty
import settingsrows.languageRow
import tap.photo.boost.restoration.R
import toolactions.ToolEntryCallback
import toolmodel.ToolEntry
import app.beforeafter.ToolUiComponents
import app.dispatch.composer.endGroup
import app.dispatch.composer.startGroup

/**
 * Lazy list item content: variant 0 renders a language row, variant 1 renders an animated tool entry.
 */
class SettingsRowLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * 0 comes from the language constructor and 1 from the tool constructor; any value other than
     * 0 takes the tool branch.
     */
    val variant: Int
    val items: List<*>
    val onItemClick: Function1<*, *>
    /**
     * Meaning depends on variant: firstExtra is the Context and secondExtra the selected language
     * for language rows, while both are actions for tool entries.
     */
    val firstExtra: Any?
    val secondExtra: Any?

    constructor(
        items: List<*>,
        onItemClick: Function1<*, *>,
        firstExtra: Function1<*, *>,
        secondExtra: Function1<*, *>,
    ) {
        variant = 1
        this.items = items
        this.onItemClick = onItemClick
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
    }

    override fun invoke(scope: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = scope as ItemScope
                val index = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val context = firstExtra as Context
                // Compose change-tracking bits for the item scope and the index
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // With changed = 0 and neither input changed, flags is 2 or 16 = 18; 18 and 0x93
                // is 18, not 146, so shouldExecute gets true. It gets false only when bits 2, 16
                // and 128 are set and bit 1 is clear.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // When execution is skipped no groups are opened, and skipToGroupEnd keeps the
                // composer's position in step.
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    val language = items[index] as AppLanguage
                    composer.startGroup(-373414761)
                    val automatic = AppLanguage.AUTOMATIC
                    // AUTOMATIC takes its title and subtitle from localized strings via the
                    // context; every other language uses its own title and subtitle.
                    val title = if (language == automatic) {
                        context.getString(R.string.settings_language_automatic)
                    } else {
                        language.title
                    }
                    val subtitle = if (language == automatic) {
                        context.getString(R.string.settings_language_device_language)
                    } else {
                        language.subtitle
                    }
                    // A row is selected when its language equals the language passed to the
                    // constructor.
                    val isSelected = language == (secondExtra as AppLanguage)
                    composer.startGroup(-1633490746)
                    val onSelect = onItemClick
                    // The callback is rebuilt only when onSelect or the language ordinal changes,
                    // or when the slot still holds the empty marker; otherwise the remembered
                    // ArgumentCallback instance is reused.
                    val invalid = composer.changed(onSelect) or composer.changed(language.ordinal)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerEmpty.EMPTY) {
                        remembered = ArgumentCallback(3, onSelect, language)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    // Each startGroup is closed by an endGroup before the next composable call, so
                    // added steps must keep the groups balanced.
                    composer.endGroup(false)
                    languageRow(title, subtitle, isSelected, onClick, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = scope as ItemScope
                val index = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // firstExtra supplies the second action and secondExtra the third, matching the
                // order the tool constructor stores them.
                val thirdAction = secondExtra as Function1<*, *>
                val secondAction = firstExtra as Function1<*, *>
                // Compose change-tracking bits for the item scope and the index
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                    val entry = items[index] as ToolEntry
                    composer.startGroup(804893956)
                    // Item placement animation is built from two tween(1000) specs and applied
                    // through animateItemModifier.
                    val modifier = animateItemModifier(
                        itemScope,
                        itemAnimation(itemScope, tween(1000), tween(1000), 2),
                    )
                    composer.startGroup(-1633490746)
                    // Each of the three callbacks lives in its own remembered group and is rebuilt
                    // when the entry instance or its action changes; the last ToolEntryCallback
                    // argument, 0, 1 or 2, differs per callback.
                    val entryChanged = composer.changedInstance(entry)
                    val firstAction = onItemClick
                    val firstInvalid = entryChanged or composer.changed(firstAction)
                    var firstRemembered = composer.rememberedValue()
                    val empty = ComposerEmpty.EMPTY
                    if (firstInvalid || firstRemembered === empty) {
                        firstRemembered = ToolEntryCallback(entry, firstAction, 0)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val firstCallback = firstRemembered as Function0<*>
                    composer.endGroup(false)
                    composer.startGroup(-1633490746)
                    val secondInvalid = composer.changedInstance(entry) or composer.changed(secondAction)
                    var secondRemembered = composer.rememberedValue()
                    if (secondInvalid || secondRemembered === empty) {
                        secondRemembered = ToolEntryCallback(entry, secondAction, 1)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val secondCallback = secondRemembered as Function0<*>
                    composer.endGroup(false)
                    composer.startGroup(-1633490746)
                    val thirdInvalid = composer.changedInstance(entry) or composer.changed(thirdAction)
                    var thirdRemembered = composer.rememberedValue()
                    if (thirdInvalid || thirdRemembered === empty) {
                        thirdRemembered = ToolEntryCallback(entry, thirdAction, 2)
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    val thirdCallback = thirdRemembered as Function0<*>
                    composer.endGroup(false)
                    // toolItem receives the animated modifier, the entry and the three callbacks
                    // in that order.
                    ToolUiComponents.toolItem(modifier, entry, firstCallback, secondCallback, thirdCallback, composer, 64)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Language constructor: items are the enum entries, so a row index maps directly to an
     * AppLanguage constant.
     */
    constructor(
        entries: EnumEntryList,
        context: Context,
        selected: AppLanguage,
        onSelect: Function1<*, *>,
    ) {
        variant = 0
        items = entries
        firstExtra = context
        secondExtra = selected
        onItemClick = onSelect
    }
}
