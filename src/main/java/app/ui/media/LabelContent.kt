/*
 * Draws a clickable, bordered, rounded row that holds a text label and a small icon. invoke either
 * skips or builds the modifier chain. It then emits a row node with a spaced-by measure policy and
 * composes the text and icon as its children before closing the node.
 */
package app.ui.media

import callbacks.ClickCallback
import decor.Borders
import draw.ClipModifiers
import graphics.Colors
import layout.Arrangements
import layout.RowPolicies
import material.IconComponent
import material.TextComponent
import node.NodeSetters
import painting.PainterHelpers
import res.ResourceHelpers
import runtime.Composer
import runtime.Updaters
import shape.Shapes
import support.ComposerSupport
import textstyle.TextAlignment
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierFactory

class LabelContent(
	@JvmField val horizontalPadding: Float,
	@JvmField val verticalPadding: Float,
	@JvmField val onClick: Function1<*, *>,
	@JvmField val textRes: Int,
) : Function2<Any?, Any?, Any?> {

	override fun invoke(composerArg: Any?, changed: Any?): Any? {
		val composer = composerArg as Composer
		// Low two bits equal to 2 mean that no argument changed; for example, changed 6 gives 6
		// and 3 = 2. In that case a skipping composer jumps past the whole body.
		if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = ModifierCompanion.instance
			// The chain runs padding, clip, a 2-wide border and then the click callback, so the
			// border and the click area sit inside the padding.
			val clipped = ClipModifiers.clip(
				androidx.compose.foundation.layout.d_2.j(modifier, horizontalPadding, verticalPadding),
				Shapes.roundShape(),
			)
			val color = Colors.contentColor
			val clickable = ModifierFactory.composed(
				Borders.border(clipped, 2f, color, Shapes.roundShape()),
				ClickCallback(onClick, 1),
			)
			val arrangement = Arrangements.defaultArrangement
			val measurePolicy = RowPolicies.rowMeasurePolicy(
				Arrangements.spacedBy(6f, Alignments.centerHorizontally),
				Alignments.centerVertically,
				composer,
				54,
			)
			val keyHash = composer.compoundKeyHash
			val locals = composer.localMap
			val materialized = ModifierFactory.materialize(composer, clickable)
			val factory = NodeSetters.factory

			// Emit the row node and apply its policy, locals and modifier.
			composer.startReusableNode()
			// A new node is created on first insertion; on recomposition the existing node is
			// reused.
			if (composer.inserting) {
				composer.createNode(factory)
			} else {
				composer.useNode()
			}
			Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
			Updaters.update(composer, locals, NodeSetters.setLocals)
			val setKeyHash = NodeSetters.setKeyHash
			// The key hash is written only on insertion or when it differs from the stored one.
			if (composer.inserting || composer.rememberedValue() != keyHash) {
				ComposerSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
			}
			Updaters.update(composer, materialized, NodeSetters.setModifier)

			TextComponent.text(
				ResourceHelpers.stringResource(textRes, composer),
				null,
				0L,
				ResourceHelpers.sp(14),
				null,
				0L,
				null,
				TextAlignment(3),
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				3072,
				0,
				130550,
			)

			val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 12f)
			// The icon is tinted with the same content color as the border.
			IconComponent.icon(
				PainterHelpers.painterResource(2131231384, 0, composer),
				iconModifier,
				color,
				composer,
				3504,
			)
			// Closes the row node, so the text and icon above become its children.
			composer.end(true)
		}
		return Unit
	}
}
