/*
 * Builds clickable modifiers in three variants that share four loosely typed fields. Variants 0
 * and 1 wrap the click handler in a throttle that reads a remembered clock. They pass it to the
 * clickable builder with the stored interaction source and indication. Variant 2, set by the
 * choice constructor, remembers its own interaction source and reads the indication from a
 * composition local. It then wraps the choice and its two states in a SelectionClickModifier.
 */
package ui.composition

import app.purchase.ThrottledAction
import app.dispatch.composer.*
import decor.Indication
import functions.arity.TripleArgFunction
import groups.GroupHelpers
import app.player.ThrottleLambda
import interaction.InteractionSource
import runtime.ClockSource
import runtime.Composer
import runtime.EmptyValue
import runtime.MutableState
import selection.Choice
import support.ComposerSupport
import app.compose.core.Modifier
import ui.ModifierCompanion
import ui.ModifierFactory

class ToggleModifier : TripleArgFunction<Any?, Any?, Any?, Any?> {
	/**
	 * Only the first constructor sets 0 or 1 from its argument. Any value other than 0 or 1 falls
	 * to the selection branch, which casts the fields to the choice and its states.
	 */
	@JvmField val variant: Int

	// For variant 2 these hold the choice and its two states instead.
	@JvmField val source: Any?
	@JvmField val indication: Any?
	@JvmField val enabled: Boolean
	@JvmField val action: Any?

	constructor(
		interactionSource: InteractionSource,
		indication: Indication,
		enabled: Boolean,
		onClick: Function0<*>,
		variant: Int,
	) {
		this.variant = variant
		this.source = interactionSource
		this.indication = indication
		this.enabled = enabled
		this.action = onClick
	}

	constructor(
		enabled: Boolean,
		choice: Choice,
		primaryState: MutableState<*>,
		secondaryState: MutableState<*>,
	) {
		this.variant = 2
		this.enabled = enabled
		this.source = choice
		this.indication = primaryState
		this.action = secondaryState
	}

	override fun invoke(
		receiver: Any?,
		composerArg: Any?,
		changed: Any?,
	): Any? {
		return when (variant) {
			0 -> {
				val modifier = receiver as Modifier
				val composer = composerArg as Composer
				val cached = GroupHelpers.startGroupsRemembered(-1086590277, -1497409314, composer)
				// An empty slot makes a new clock at 0; later passes reuse the cached clock.
				val clock = (if (cached === EmptyValue.instance) GroupHelpers.rememberClockSource(0L, composer) else cached) as ClockSource
				composer.end(false)
				val onClick = action as Function0<*>
				// Here enabled goes to the clickable itself, and ThrottledAction gets mode 4.
				val throttled = ThrottledAction(clock, onClick, 4)
				val result = androidx.compose.foundation.a_2.c(
					modifier,
					source as InteractionSource,
					indication as Indication,
					enabled,
					null,
					null,
					throttled,
				)
				composer.end(false)
				result
			}

			1 -> {
				val modifier = receiver as Modifier
				val composer = composerArg as Composer
				val cached = GroupHelpers.startGroupsRemembered(-1086590277, -1497409314, composer)
				val clock = (if (cached === EmptyValue.instance) GroupHelpers.rememberClockSource(0L, composer) else cached) as ClockSource
				composer.end(false)
				val onClick = action as Function0<*>
				// Here enabled goes into the throttle wrapper, while the clickable is always built
				// as enabled.
				val throttled = ThrottleLambda(clock, enabled, onClick, 1)
				val result = androidx.compose.foundation.a_2.c(
					modifier,
					source as InteractionSource,
					indication as Indication,
					true,
					null,
					null,
					throttled,
				)
				composer.end(false)
				result
			}

			else -> {
				val composer = composerArg as Composer
				composer.startReplaceableGroup(-1746378160)
				val modifier = ModifierCompanion.instance
				composer.startReplaceableGroup(-1497427774)
				val cached = composer.rememberedValue()
				// The source is created when the slot holds the empty sentinel and is reused
				// afterwards.
				val interactionSource = (if (cached === EmptyValue.instance) ComposerSupport.rememberInteractionSource(composer) else cached) as InteractionSource
				composer.end(false)
				val localIndication = composer.consume(androidx.compose.foundation.c_2.a) as Indication
				// The indication and action fields are cast back to the two states stored by the
				// choice constructor.
				val result = ModifierFactory.composed(
					modifier,
					SelectionClickModifier(
						interactionSource,
						localIndication,
						enabled,
						source as Choice,
						indication as MutableState<*>,
						action as MutableState<*>,
					),
				)
				// Closes the outer group opened with startReplaceableGroup(-1746378160).
				composer.end(false)
				result
			}
		}
	}
}
