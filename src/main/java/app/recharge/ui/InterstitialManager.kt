/*
 * Holds three composable bodies behind one two-argument function, selected by variant and fed by
 * tags. They are a secondary-coloured label with 14 of padding, a plain material text, and a box
 * that carries a remembered semantics modifier and runs the content stored in the ValueHolder in
 * tags. tags must be a String for the first two variants and a ValueHolder for the box. The box
 * branch builds its layout node in steps (start, create or reuse, set properties, run content,
 * end), and that order has to be kept.
 */
package app.recharge.ui

import app.beforeafter.BeforeAfterKt
import app.callbacks.AlignmentCompanion
import app.callbacks.ComposedModifiers
import app.callbacks.ModifierCompanion
import app.style.SemanticsConfigurator
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.dispatch.NodeUpdates
import app.dispatch.ValueHolder
import app.dispatch.ValueState
import app.foundation.RememberHelpers
import app.layout.BoxLayouts
import app.layout.ColumnSpacing
import app.material.MaterialText
import app.semantics.SemanticsModifiers
import app.style.ColorValues
import app.ui.node.ComposeUiNodeSetters

/**
 * Composable bodies sharing one class; [variant] selects a padded label (0),
 * a plain text (1) or a box hosting the content held in [tags] (any other value).
 */
class InterstitialManager(
    @JvmField val tags: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // Flags whose low two bits equal 2 let a skipping composer jump to the group end.
                // Flags 0 or 3 draw the label.
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BeforeAfterKt.appText(
                        tags as String,
                        ColumnSpacing.paddingWithDefaults(ModifierCompanion.INSTANCE, 14f, 0f, 0f, 0f, 14),
                        ColorValues.secondaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 131064,
                    )
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // The second argument is false only when the low two bits equal 2, and bit 1 is
                // passed as the first argument.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    MaterialText.text(
                        tags as String, null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The semantics configurator is created once and kept in the slot, so the
                    // modifier gets the same properties lambda on every recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = SemanticsConfigurator(17)
                        composer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as (Any?) -> Unit
                    val modifier = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, properties)
                    // Here tags must be a ValueHolder. Its value is read only when the content
                    // runs, after the node's properties are set.
                    val content: ValueState = tags as ValueHolder
                    val measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, modifier)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // startReusableNode, createNode or useNode, the setters, the content call and
                    // end(true) must stay in this order, so that the content runs inside this
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    NodeUpdates.set(composer, localMap, ComposeUiNodeSetters.setLocalMap)
                    val hashSetter = ComposeUiNodeSetters.setCompositeKeyHash
                    // Only re-apply the key hash when inserting or when it changed.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        RememberHelpers.applyHash(hash, composer, hash, hashSetter)
                    }
                    NodeUpdates.set(composer, materialized, ComposeUiNodeSetters.setModifier)
                    (content.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    // end(true) closes the node opened above, once the content has run.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Every variant ends here with Unit.
        return Unit
    }
}
