/*
 * Builds either a piece of Compose UI or a click modifier, depending on `kind`, behind one
 * three-argument function type. `p2` must always be a `Composer` and `p3` an `Int`. Kinds 0, 1, 3,
 * 5 and 7 emit content and return `Unit`. Kinds 2, 4, 6, 8 through 15 and any other value return a
 * composed modifier that wraps `onClick` with a factory index. Most branches cache what they build
 * in the composer's remembered slots: they read `rememberedValue()`, compare it with
 * `ComposerEmpty.instance`, and create and store a new value only when needed. Every
 * `startReplaceableGroup` or `startReusableNode` is closed by a matching `endGroup` before the
 * branch returns.
 */
package app.ui.compose

import animation.AnimatedVisibilityScope
import app.beforeafter.EmptyStatePrompt
import app.beforeafter.InfoDialog
import app.beforeafter.StyledText
import app.boost.coroutine.ComposeUiSetup
import app.boost.coroutine.CompositionLocals
import app.boost.coroutine.Indication
import app.callbacks2.ComposedModifierFactory
import app.coroutines.ImagePreviewViewModel
import app.dispatch.ComposeRuntime
import app.dispatch.composer.*
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.foundation.Arrangements
import app.foundation.ColumnPolicies
import app.foundation.ColumnSpacing
import app.foundation.PopupBoxScope
import app.foundation.SizeModifiers
import app.helpers.ComposeLayoutHelper
import app.interaction.InteractionSource
import app.lazy.PanelItemScope
import app.modifier.AlignmentCompanion
import app.modifier.Modifier
import app.modifier.UiModifier
import app.modifier.composedModifier
import app.modifier.materialize
import app.platform.PointerInputs
import app.prompt.UpgradePrompt
import app.recharge.ui.SettingsEntry
import app.recharge.ui.itemModifier
import app.resources.stringResource
import app.settings.SettingsEntryAction
import app.settings.SettingsSectionEntry
import app.theme.ColorTokens
import app.ui.node.ComposeUiNodeSetters
import app.ui.util.UiHelpers
import app.util4.ComposeUtils
import tap.photo.boost.restoration.R

/**
 * Composable lambda bodies selected by [kind]; kinds 2, 4 and 6 and above build a composed
 * modifier around [onClick], each with its own factory index.
 */
class PanelContentLambda(
    val kind: Int,
    val onClick: Function1<*, *>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every branch casts its arguments first, so a caller passing the wrong scope type, a
     * non-`Composer` second argument, or a null or non-`Int` third argument gets a
     * `ClassCastException` before anything is composed. The return is `Unit` for content kinds and
     * a modifier for modifier kinds, which is why the result type is `Any?`.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 builds two cached actions from the same `onClick` and hands both to
        // `TrimmerHeader`. Both reads sit inside group 5004770 in a fixed order, so each one reads
        // back the action it stored on the previous pass.
        0 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(5004770)
                val callback = onClick
                // `changed` decides whether the first action is rebuilt. A new `onClick` instance
                // gives a new `ConstantFunction0`; the same instance reuses the stored one.
                val callbackChanged = composer.changed(callback)
                val rememberedFirst = composer.rememberedValue()
                val empty = ComposerEmpty.instance
                // On the first composition the slot holds `ComposerEmpty.instance`, so
                // `ConstantFunction0(0, callback)` is created and stored. On later passes with an
                // unchanged callback, the stored object is returned, and `TrimmerHeader` sees the
                // same lambda identity.
                val firstAction = if (callbackChanged || rememberedFirst === empty) {
                    val created = ConstantFunction0(0, callback)
                    composer.updateRememberedValue(created)
                    created
                } else rememberedFirst
                val onFirst = firstAction as Function0<*>
                // The second action is keyed by `ComposeLayoutHelper.changedInGroup` rather than
                // `composer.changed`. Only the result of that call, together with an empty slot,
                // decides whether `ConstantFunction0(1, callback)` is rebuilt.
                val groupChanged = ComposeLayoutHelper.changedInGroup(5004770, composer, callback, false)
                val rememberedSecond = composer.rememberedValue()
                val secondAction = if (groupChanged || rememberedSecond === empty) {
                    val created = ConstantFunction0(1, callback)
                    composer.updateRememberedValue(created)
                    created
                } else rememberedSecond
                val onSecond = secondAction as Function0<*>
                // The group is closed before `TrimmerHeader` runs, so the header's own composition
                // is not nested inside the remember group.
                composer.endGroup(false)
                UiHelpers.TrimmerHeader(
                    0,
                    composer,
                    onFirst,
                    onSecond,
                    null
                )
                Unit
            }
        }
        // Kind 1 caches nothing. `ComposeUtils.wrapAction` is called on every composition and
        // combines `onClick` with the shared `ImagePreviewViewModel.instance` before passing it to
        // `UpgradePrompt`.
        1 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int
            run {
                UpgradePrompt(
                    null,
                    ComposeUtils.wrapAction(onClick, ImagePreviewViewModel.instance),
                    composer,
                    0
                )
                Unit
            }
        }
        // Kind 2 is the first of the modifier kinds. Each one opens an outer group and an inner
        // group, takes an interaction source from the inner group's slot, reads the current
        // indication, and wraps `onClick` in a `ComposedModifierFactory` with its own index.
        2 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                // The source is taken from the slot whenever it holds anything, and there is no
                // `changed` check. Only an empty slot leads to
                // `ComposeUiSetup.newInteractionSource`.
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                // The indication is read from the composition local at this point in the tree, so
                // it follows whichever provider is nearest to the caller.
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                // Index 0 belongs to kind 2. The modifier kinds map in order to indices 0 through
                // 11: kind 4 to 1, kind 6 to 2, kinds 8 to 15 to 3 through 10, and any other kind
                // to 11.
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 0)
                val inspectorInfo = PointerInputs.none
                // The factory is attached to `Modifier.empty`, so the returned modifier holds only
                // this composed element. The caller chains it onto its own modifier.
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                // This closes the outer group opened first in the branch. The modifier is returned
                // only after both groups are balanced.
                composer.endGroup(false)
                result
            }
        }
        // Kind 3 shows an information dialog about image selection. A single cached action from
        // `onClick` is wired to its confirm button.
        3 -> {
            p1 as PopupBoxScope
            val composer = p2 as Composer
            p3 as Int
            run {
                // Skipping happens only when the bits of `p3` masked by 0x11 equal 16 and the
                // composer reports `skipping`. For example, `p3` = 16 gives 16 and may skip, while
                // `p3` = 17 gives 17 and always composes.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = R.drawable.info
                    // Title, message and confirm label are resolved through `stringResource` on
                    // every non-skipped pass. They follow the current resources rather than being
                    // cached.
                    val title = stringResource(R.string.image_selection_error, composer)
                    val message = stringResource(R.string.image_selection_message, composer)
                    val confirmLabel = stringResource(R.string.image_selection_positive, composer)
                    composer.startReplaceableGroup(5004770)
                    val callback = onClick
                    val callbackChanged = composer.changed(callback)
                    val remembered = composer.rememberedValue()
                    // The confirm action `ConstantFunction0(8, callback)` is rebuilt only when
                    // `onClick` changes or the slot is empty, the same rule as the first action of
                    // kind 0.
                    val action = if (callbackChanged || remembered === ComposerEmpty.instance) {
                        val created = ConstantFunction0(8, callback)
                        composer.updateRememberedValue(created)
                        created
                    } else remembered
                    // This is an unchecked cast to `Function0<Unit>`, which `InfoDialog` needs for
                    // its confirm slot. It holds because the slot only ever stores
                    // `ConstantFunction0` instances created here.
                    val onConfirm = action as Function0<Unit>
                    composer.endGroup(false)
                    // `InfoDialog` receives the `info` drawable, the three resolved strings and
                    // the cached confirm action. All other positions are passed as `false`,
                    // `null`, `0` or `0L`, and the trailing integers are passed through unchanged.
                    InfoDialog(
                        false,
                        icon,
                        null,
                        title,
                        0L,
                        message,
                        0L,
                        null,
                        confirmLabel,
                        null,
                        null,
                        0L,
                        false,
                        null,
                        onConfirm,
                        null,
                        composer,
                        0,
                        0,
                        48853
                    )
                    Unit
                }
                Unit
            }
        }
        4 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 1)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 5 emits a full-width column node inline. Inside it go an uppercased section header
        // and one settings entry for ads consent.
        5 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            p3 as Int
            run {
                // A fraction of `1.0f` applied to `Modifier.empty` makes the column take all
                // available width and nothing else.
                val modifier = SizeModifiers.fillMax(Modifier.empty, 1.0f)
                val measurePolicy = ColumnPolicies.rememberColumnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                val keyHash = composer.currentCompositeKeyHash
                val keyHashCode = keyHash.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                // The composite key hash, the composition-local scope and the materialized
                // modifier are captured before the node is started, so they describe this position
                // in the tree.
                val materialized = materialize(composer, modifier)
                val constructor = ComposeUiNodeSetters.constructorSetter
                // When the composer is inserting, a new node is created from `constructorSetter`.
                // Otherwise the existing node at this position is reused. The setters that follow
                // then apply to that node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(
                    composer,
                    measurePolicy,
                    ComposeUiNodeSetters.setMeasurePolicy
                )
                ComposeRuntime.set(composer, localMap, ComposeUiNodeSetters.setResolvedCompositionLocals)
                ComposeRuntime.setInt(composer, keyHashCode, ComposeUiNodeSetters.setCompositeKeyHash)
                // The modifier setter is initialized before the materialized modifier is set, so
                // the node receives its modifier after measure policy, locals and key hash are in
                // place.
                ComposeRuntime.initialize(composer, ComposeUiNodeSetters.setModifier)
                ComposeRuntime.set(composer, materialized, ComposeUiNodeSetters.setModifier)
                val header = stringResource(R.string.settings_ads, composer)
                // `uppercase()` is locale-invariant in Kotlin, so a header such as "Ads" becomes
                // "ADS" whatever the device locale.
                val upperHeader = header.uppercase()
                StyledText(upperHeader, itemModifier, ColorTokens.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                // The entry is rebuilt on every composition. It pairs the consent string with
                // `SettingsEntryAction.AdsConsent`, and the remaining flags and the trailing 60
                // are passed as shown.
                val entry = SettingsSectionEntry(
                    R.string.settings_ads_consent,
                    true,
                    false,
                    null,
                    null,
                    SettingsEntryAction.AdsConsent,
                    60
                )
                // `onClick` goes straight to `SettingsEntry`, so what happens on a tap is decided
                // by the caller, not by this branch.
                SettingsEntry(0, entry, 0, onClick, composer, 390)
                // Passing `true` closes the node opened by `startReusableNode`, so the header and
                // the entry become the column's children.
                composer.endGroup(true)
                Unit
            }
        }
        6 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 2)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 7 shows an empty-state prompt with padding and a cached click action. It uses the
        // same `p3` skip rule as kind 3.
        7 -> {
            p1 as PanelItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val bottom = 24f
                    val horizontal = 16f
                    // The padding is 16 on both horizontal sides, 0 on top and 24 on the bottom.
                    // The trailing 2 is passed through unchanged.
                    val modifier = ColumnSpacing.padding(Modifier.empty, horizontal, 0f, horizontal, bottom, 2)
                    composer.startReplaceableGroup(5004770)
                    val callback = onClick
                    val callbackChanged = composer.changed(callback)
                    val remembered = composer.rememberedValue()
                    val action = if (callbackChanged || remembered === ComposerEmpty.instance) {
                        // `ConstantFunction0(26, callback)` is rebuilt only when `onClick` changes
                        // or the slot is empty, so `EmptyStatePrompt` keeps one stable action
                        // across recompositions.
                        val created = ConstantFunction0(26, callback)
                        composer.updateRememberedValue(created)
                        created
                    } else remembered
                    val onPromptClick = action as Function0<*>
                    composer.endGroup(false)
                    EmptyStatePrompt(
                        modifier,
                        onPromptClick,
                        composer,
                        0
                    )
                    Unit
                }
                Unit
            }
        }
        // Kind 8 follows the kind 2 modifier pattern with factory index 3.
        8 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 3)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 9 follows the kind 2 modifier pattern with factory index 4.
        9 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 4)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 10 follows the kind 2 modifier pattern with factory index 5.
        10 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 5)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 11 follows the kind 2 modifier pattern with factory index 6.
        11 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 6)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 12 follows the kind 2 modifier pattern with factory index 7.
        12 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 7)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 13 follows the kind 2 modifier pattern with factory index 8.
        13 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 8)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 14 follows the kind 2 modifier pattern with factory index 9.
        14 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 9)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        // Kind 15 follows the kind 2 modifier pattern with factory index 10.
        15 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 10)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
        else -> {
            // Any kind not listed above, including negative values and values above 15, falls here
            // and gets factory index 11.
            p1 as UiModifier
            val composer = p2 as Composer
            p3 as Int
            run {
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = if (remembered === ComposerEmpty.instance) {
                    ComposeUiSetup.newInteractionSource(composer)
                } else remembered
                val interactionSource = source as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.localIndication) as Indication
                // Index 11 is shared by every unmatched kind, so such kinds cannot be told apart
                // by their factory.
                val factory = ComposedModifierFactory(interactionSource, indication, onClick, 11)
                val inspectorInfo = PointerInputs.none
                val result = composedModifier(Modifier.empty, inspectorInfo, factory)
                composer.endGroup(false)
                result
            }
        }
    }
}
