/*
 * Draws the popup's background content as a Compose function that takes a column scope, the
 * composer and a changed-flags number. It builds a column node styled by
 * ThemeModifiers.popupBackground, with children spaced 14 apart and centred horizontally. Inside
 * it, it emits an icon tinted with AppColors.iconTint and then a white 16 sp text label. The node
 * is opened by startReusableNode and closed by composer.end(true), so both children must be
 * emitted between those two calls.
 */
package app.popup

import common.ComposeHelpers

import functions.ThreeArgFunction

import graphics.Colors

import layout.ArrangementAlign
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnScope
import layout.SpacedArrangement

import material.IconComponent
import material.TextComponent

import node.NodeCallbacks

import resources.ResourceHelpers

import runtime.Composer
import runtime.Updater

import theme.AppColors
import theme.ThemeModifiers

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

import util.NodeHelper

object PopupBackgroundContent : ThreeArgFunction {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        val popupScope = p1 as ColumnScope
        val composer = p2 as Composer
        // changed holds the caller's flags. With changed = 16 the test below gives 16 and 17 = 16,
        // so the content may be skipped. With changed = 17 it gives 17, so the content is always
        // rebuilt.
        val changed = (p3 as Number).toInt()

        // Nothing changed and the composer allows skipping: reuse the previous content
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }

        val base = EmptyModifier.INSTANCE
        val container = ThemeModifiers.popupBackground(androidx.compose.foundation.layout.d_2.i(base, 164))
        val alignment = Alignments.centerHorizontally
        val arrangement = Arrangements.start
        val measure = ColumnLayout.measurePolicy(SpacedArrangement(14, false, ArrangementAlign(2, 1)), alignment, composer, 54)
        val compositeKeyHash = composer.compositeKeyHash
        val locals = composer.currentCompositionLocalMap
        val modifier = ModifierMaterializer.materialize(composer, container)
        val factory = NodeCallbacks.factory
        // When the composer is inserting, a fresh node is built through the factory. Otherwise the
        // node from the previous composition is reused, and the Updater calls below apply to
        // whichever node is current.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measure, NodeCallbacks.setMeasurePolicy)
        Updater.set(composer, locals, NodeCallbacks.setLocalMap)
        val setCompositeKeyHash = NodeCallbacks.setCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered value
        // differs, so an unchanged node gets no redundant update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer, modifier, NodeCallbacks.setModifier)
        val iconModifier = androidx.compose.foundation.layout.d_2.i(base, 40)
        IconComponent.icon(ResourceHelpers.painterResource(2131230964, 0, composer), iconModifier, AppColors.iconTint, composer, 432)
        val label = ComposeHelpers.stringResource(2131952300, composer)
        val fontSize = ComposeHelpers.sp(16)
        val textColor = Colors.white
        TextComponent.text(label, null, textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        // Closes the node opened by startReusableNode, which makes the icon and text above its
        // children.
        composer.end(true)
        return Unit
    }
}
