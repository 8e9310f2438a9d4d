/*
 * Turns a modifier into a clickable one whose click handler is wrapped in a throttle that reads a
 * remembered clock source. The clock comes from the composer's remembered slot, and the variant
 * picks the throttle mode. The wrapped handler then goes to the clickable builder together with
 * the stored interaction source and indication.
 */
package app.ui.media

import clicks.ClickThrottleLambda
import decor.Indication
import functions.arity.TripleArgFunction
import groups.GroupHelpers
import interaction.InteractionSource
import runtime.ClockSource
import runtime.Composer
import runtime.EmptyValue
import app.compose.core.Modifier

class ClickableModifier(
	@JvmField val interactionSource: InteractionSource,
	@JvmField val indication: Indication,
	@JvmField val onClick: Function1<*, *>,
	@JvmField val variant: Int,
) : TripleArgFunction {
	override fun invoke(
		receiver: Any?,
		composerArg: Any?,
		changed: Any?,
	): Any? {
		val modifier = receiver as Modifier
		val composer = composerArg as Composer
		val cached = GroupHelpers.startGroupsRemembered(-1086590277, -1497409314, composer)
		// An empty slot makes a fresh clock at 0; otherwise the cached clock is reused across
		// recompositions.
		val clock = (if (cached === EmptyValue.instance) GroupHelpers.rememberClockSource(0L, composer) else cached) as ClockSource
		composer.end(false)
		// The variant picks the mode handed to the throttled click handler.
		val throttled = ClickThrottleLambda(
			clock,
			onClick,
			when (variant) {
				// For example, variant 0 gives mode 1, variant 1 gives mode 2, and any other
				// variant, such as 5, gives mode 3.
				0 -> 1
				1 -> 2
				else -> 3
			},
		)
		val result = androidx.compose.foundation.a_2.c(
			modifier,
			interactionSource,
			indication,
			true,
			null,
			null,
			throttled,
		)
		composer.end(false)
		return result
	}
}
