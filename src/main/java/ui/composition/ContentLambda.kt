/*
 * Acts as a composable lambda whose behavior is chosen by variant. Variants 0 and 1 return a
 * modifier made clickable through ToggleModifier, using a remembered interaction source and the
 * indication from a composition local. Variant 2 draws a clipped, rounded image that is clickable
 * through a nested ContentLambda of variant 1. Any other variant, including the 3 that the holder
 * constructor sets, lays out a box that shows the held media inside the given padding, with an
 * overlay pinned to its bottom.
 */
package ui.composition

import content.ContentLambdas
import decor.Indication
import draw.ClipModifiers
import functions.arity.TripleArgFunction
import app.ui.misc.ValueHolder
import images.ImageComponent
import interaction.InteractionSource
import layout.BoxPolicies
import layout.InsetValues
import node.NodeSetters
import painting.PainterHelpers
import runtime.Composer
import runtime.EmptyValue
import runtime.Updaters
import shape.Shapes
import support.ComposerSupport
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierFactory
import viewer.MediaViewer

class ContentLambda : TripleArgFunction {
	@JvmField val variant: Int
	@JvmField val content: Any?
	@JvmField val enabled: Boolean

	/**
	 * Fixes variant 3, so invoke takes the media branch and reads content as a ValueHolder.
	 */
	constructor(holder: ValueHolder, enabled: Boolean) {
		this.variant = 3
		this.content = holder
		this.enabled = enabled
	}

	/**
	 * Here content holds the click handler. Variants 0 to 2 cast it back to Function0, while any
	 * other variant would cast it to ValueHolder.
	 */
	constructor(enabled: Boolean, onClick: Function0<*>, variant: Int) {
		this.variant = variant
		this.enabled = enabled
		this.content = onClick
	}

	override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
		return when (variant) {
			0 -> {
				val composer = composerArg as Composer
				composer.startReplaceableGroup(-1746378160)
				val modifier = ModifierCompanion.instance
				composer.startReplaceableGroup(-1497427774)
				val cached = composer.rememberedValue()
				// An empty slot yields a freshly remembered interaction source; later
				// recompositions reuse the stored one.
				val interactionSource = (if (cached === EmptyValue.instance) ComposerSupport.rememberInteractionSource(composer) else cached) as InteractionSource
				composer.end(false)
				val indication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
				val result = ModifierFactory.composed(
					modifier,
					ToggleModifier(interactionSource, indication, enabled, content as Function0<*>, 0),
				)
				composer.end(false)
				result
			}

			// Same as variant 0, except ToggleModifier gets variant 1, which passes enabled to the
			// throttle wrapper instead of the clickable.
			1 -> {
				val composer = composerArg as Composer
				composer.startReplaceableGroup(-1746378160)
				val modifier = ModifierCompanion.instance
				composer.startReplaceableGroup(-1497427774)
				val cached = composer.rememberedValue()
				val interactionSource = (if (cached === EmptyValue.instance) ComposerSupport.rememberInteractionSource(composer) else cached) as InteractionSource
				composer.end(false)
				val indication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
				val result = ModifierFactory.composed(
					modifier,
					ToggleModifier(interactionSource, indication, enabled, content as Function0<*>, 1),
				)
				composer.end(false)
				result
			}

			2 -> {
				val composer = composerArg as Composer
				ImageComponent.image(
					PainterHelpers.painterResource(2131230971, 0, composer),
					null,
					ModifierFactory.composed(
						ClipModifiers.clip(
							androidx.compose.foundation.layout.a_2.k(
								androidx.compose.foundation.layout.d_2.i(
									androidx.compose.foundation.layout.a_2.o(ModifierCompanion.instance, 12f, 12f, 0.0f, 0.0f, 12),
									40f,
								),
								4f,
							),
							Shapes.roundShape(),
						),
						ContentLambda(enabled, content as Function0<*>, 1),
					),
					null,
					null,
					0.0f,
					null,
					composer,
					48,
					120,
				)
				Unit
			}

			else -> {
				val paddingValues = receiver as InsetValues
				val composer = composerArg as Composer
				val changedFlags = (changed as Number).toInt()
				// Skip when the padding is unchanged and the composer allows skipping.
				val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags
				// Masking with 0x13 requires bits 2 and 16 set and bit 1 clear. So flags 18 can
				// skip, while 20 (padding changed) gives 16 and recomposes.
				if ((flags and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val holder = content as ValueHolder
					// When the holder has no value, nothing is emitted.
					if (holder.value != null) {
						val modifier = ModifierCompanion.instance
						val fill = androidx.compose.foundation.layout.d_2.c
						val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
						val keyHash = composer.compoundKeyHash
						val locals = composer.localMap
						val materialized = ModifierFactory.materialize(composer, fill)
						val factory = NodeSetters.factory

						// Emit the box node and apply its policy, locals and modifier.
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(factory)
						} else {
							composer.useNode()
						}
						Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
						Updaters.update(composer, locals, NodeSetters.setLocals)
						val setKeyHash = NodeSetters.setKeyHash
						if (composer.inserting || composer.rememberedValue() != keyHash) {
							ComposerSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
						}
						Updaters.update(composer, materialized, NodeSetters.setModifier)

						val boxScope = androidx.compose.foundation.layout.b_2.a
						val padded = androidx.compose.foundation.layout.a_2.j(modifier, paddingValues)
						val corner = 8f
						// The media is padded by paddingValues and then clipped to corners rounded
						// by 8.
						val clipped = ClipModifiers.clip(
							androidx.compose.foundation.layout.a_2.k(padded, corner),
							Shapes.rounded(corner),
						)
						// The value was checked non-null above; it is wrapped in a new ValueHolder
						// for the viewer.
						val value = holder.value!!
						MediaViewer.content(clipped, ValueHolder(value), 0.0f, composer, 0, 28)
						// The overlay sits at the box's bottom center, lifted by the bottom
						// padding plus 18; for example, a bottom of 24 gives 42.
						val overlayModifier = androidx.compose.foundation.layout.a_2.o(
							boxScope.a(modifier, Alignments.bottomCenter),
							0.0f,
							0.0f,
							0.0f,
							paddingValues.bottom() + 18,
							7,
						)
						com.google.android.gms.internal.measurement.C1_2.b(
							overlayModifier,
							enabled,
							ContentLambdas.overlay,
							composer,
							384,
							0,
						)
						// Closes the box node opened with startReusableNode.
						composer.end(true)
					}
				}
				Unit
			}
		}
	}
}
