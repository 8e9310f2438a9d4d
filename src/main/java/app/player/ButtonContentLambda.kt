/*
 * Emits a button's content inside a box scope through the composer's node API, in one of two
 * layouts chosen by variant. Both first settle the scope's change bits, then either skip the group
 * or build each node in a fixed order: start a reusable node, create it when inserting or reuse it
 * otherwise, push measure policy, local map, key hash and modifier, emit the children, and close
 * it with end(true). Variant 0 nests a title row inside a box that also holds an image; any other
 * value emits the row alone, centred.
 */
package app.player

import font.FontWeights
import functions.arity.TripleArgFunction
import graphics.ColorUtils
import helpers.ComposeHelpers
import image.ImageComponent
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxScope
import layout.RowLayouts
import node.NodeOperations
import painter.PainterResources
import resources.ResourceUtils
import runtime.ComposeUtils
import runtime.Composer
import style.TextAlignment
import text.TextComponent
import theme.ThemeColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierUtils

/**
 * subtitle is a string resource id, or null for no second line; variant is only compared with 0,
 * so every nonzero value gives the row-only layout.
 */
class ButtonContentLambda(private val subtitle: Int?, private val variant: Int) : TripleArgFunction<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, flags: Int) {
        when (variant) {
            0 -> invoke0(scope, composer, flags)
            else -> invoke1(scope, composer, flags)
        }
    }

    private fun invoke0(scope: BoxScope, composer: Composer, flags: Int) {
        // Mark the scope as changed or unchanged when the caller left it undecided
        val changed = when {
            (flags and 6) == 0
                -> flags or (if (composer.changed(scope)) 4 else 2)
            else -> flags
        }

        // Skips only when the masked bits equal 18 (bit 2 set, bit 16 set, bit 1 clear) and the
        // composer allows it. Example: flags 16 with an unchanged scope becomes 18, and 18 and 19
        // is 18, so it skips; a changed scope gives 20, and 20 and 19 is 16, so everything is
        // rebuilt.
        if ((changed and 19) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val scopeModifier = BoxScope.scopeModifier(scope, modifier)
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentLocalMap()
            val boxModifier = ModifierUtils.materialize(composer, scopeModifier)
            val factory = NodeOperations.factory
            composer.startReusableNode()
            // A new node comes from the shared factory on first insertion; otherwise the node
            // already in the slot is reused, so the property updates below run in both cases.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOperations.setMeasurePolicy
            ComposeUtils.update(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeOperations.setLocalMap
            ComposeUtils.update(composer, boxLocalMap, setLocalMap)
            val setKeyHash = NodeOperations.setKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeOperations.setModifier
            ComposeUtils.update(composer, boxModifier, setModifier)

            val boxScope = androidx.compose.foundation.layout.b_2.a
            val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            val verticalAlignment = Alignments.rowAlignment
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentLocalMap()
            val rowNodeModifier = ModifierUtils.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.update(composer, rowPolicy, setMeasurePolicy)
            ComposeUtils.update(composer, rowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeUtils.update(composer, rowNodeModifier, setModifier)

            val title = ResourceUtils.string(2131951910, composer)
            val weight = FontWeights.emphasized
            val titleSize = ResourceUtils.textSize(16)
            TextComponent.text(title, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0L, titleSize, weight, 0L, null, TextAlignment(3),
                    0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130516)
            // The group opens and closes whether or not subtitle is null, so the calls after it
            // see the same group nesting either way.
            composer.startReplaceGroup(1462087556)
            val subtitle = subtitle
            if (subtitle != null) {
                val subtitleText = ResourceUtils.string(subtitle, composer)
                val subtitleSize = ResourceUtils.textSize(12)
                // The subtitle uses size 12, no explicit weight and the theme content colour at
                // 0.75 alpha, where the title uses size 16 and the emphasized weight.
                TextComponent.text(subtitleText, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), ColorUtils.withAlpha(0.75f, ThemeColors.contentColor(composer)),
                        subtitleSize, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                        130544)
            }
            // end(false) closes the replace group and end(true) the row node, so the image that
            // follows is added to the box after the row.
            composer.end(false)
            composer.end(true)
            ImageComponent.image(PainterResources.painter(2131231312, 0, composer), null,
                    boxScope.a(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11), Alignments.iconAlignment),
                    null, null, 0.0f, null, composer, 48, 120)
            // Closes the box; invoke0 needs two end(true) calls to match its two startReusableNode
            // calls.
            composer.end(true)
        }
    }

    private fun invoke1(scope: BoxScope, composer: Composer, flags: Int) {
        // Mark the scope as changed or unchanged when the caller left it undecided
        val changed = when {
            (flags and 6) == 0
                -> flags or (if (composer.changed(scope)) 4 else 2)
            else -> flags
        }

        if ((changed and 19) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val scopeModifier = BoxScope.scopeModifier(scope, modifier)
            val verticalAlignment = Alignments.rowAlignment
            // Here the row itself takes the scope modifier, so only one reusable node is opened;
            // it uses Arrangements.center and flags 54 where invoke0's row uses start and 48.
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.center, verticalAlignment, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentLocalMap()
            val rowModifier = ModifierUtils.materialize(composer, scopeModifier)
            val factory = NodeOperations.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.update(composer, rowPolicy, NodeOperations.setMeasurePolicy)
            ComposeUtils.update(composer, rowLocalMap, NodeOperations.setLocalMap)
            val setKeyHash = NodeOperations.setKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeUtils.update(composer, rowModifier, NodeOperations.setModifier)

            val title = ResourceUtils.string(2131952259, composer)
            val weight = FontWeights.emphasized
            val titleSize = ResourceUtils.textSize(16)
            TextComponent.text(title, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0L, titleSize, weight, 0L, null, TextAlignment(3),
                    0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130516)
            composer.startReplaceGroup(-659698115)
            val subtitle = subtitle
            if (subtitle != null) {
                val subtitleText = ResourceUtils.string(subtitle, composer)
                val subtitleSize = ResourceUtils.textSize(12)
                TextComponent.text(subtitleText, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), ColorUtils.withAlpha(0.75f, ThemeColors.contentColor(composer)),
                        subtitleSize, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                        130544)
            }
            composer.end(false)
            // Closes the only node this branch opened; there is no image here.
            composer.end(true)
        }
    }
}
