/*
 * Turns a Modifier into a clickable Modifier inside a composition, using a Composer passed in
 * alongside it. Each call reads one remembered slot from the Composer, or fills it on first use,
 * to get a ClockSource. It then closes the group that read opened and wraps onClick in a
 * ThrottledAction built from that clock and an integer kind. The result is applied through
 * Compose's clickable with the stored interactionSource and indication, and a second end(false) is
 * made before the chained Modifier is returned. The only per-instance choice is variant, which
 * fixes the kind and the constructor argument order.
 */
package app.actions

import androidx.compose.foundation.clickable
import composing.RememberSupport
import functions.arity.TripleArgFunction
import indication.Indication
import interaction.InteractionSource
import runtime.ClockSource
import runtime.Composer
import runtime.ComposerConstants
import app.compose.core.Modifier

/**
 * Composed clickable modifier: remembers a clock state (starting at 0) and wraps
 * [onClick] in a [ThrottledAction] whose kind is picked by [variant].
 */
class ClickableComposed(
    val interactionSource: InteractionSource,
    val indication: Indication,
    val onClick: () -> Unit,
    val variant: Int
) : TripleArgFunction {

    /**
     * Takes untyped arguments and returns the new Modifier as Any?. Every branch keeps the same
     * order: start groups and read the slot, end(false), build the action, call clickable,
     * end(false), return. Reordering these or dropping an end(false) would leave the Composer's
     * groups unbalanced against the ones startGroupsAndGetRemembered opens.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // p1 must be a Modifier and p2 a Composer; any other type makes these casts throw
        // ClassCastException before any group is started.
        val m  = p1 as Modifier
        val c  = p2 as Composer
        (p3 as Number).toInt()

        // Branches differ only in the kind passed to ThrottledAction and in whether the clock or
        // onClick comes first. For example, variant 2 gives kind 3 and variant 18 gives kind 22.
        // Any variant outside 0..21, negative values included, falls to else and gets kind 27.
        // Kinds 2, 4, 8, 21 and 23 are never produced here.
        when (this.variant) {
            0 -> {
                // The two group keys are the same in every branch, so switching variant on an
                // existing instance still reads the same remembered slot rather than a fresh one.
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                // EMPTY marks a slot with nothing stored yet, as on first composition; only then
                // is a new state created from 0L and remembered. Later recompositions at this
                // position get the stored object back, so ThrottledAction receives the same
                // ClockSource instance each time. If the slot holds anything that is not a
                // ClockSource, the cast throws.
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                // Closes the group opened for the remembered read; it must come before clickable
                // so the clickable's own composition work is not nested inside that group.
                c.end(false)
                // Variant 0 uses kind 0 with the clock first. A new ThrottledAction is built on
                // every invoke; only the clock it holds carries over between recompositions.
                val action = ThrottledAction(clock, onClick, 0)

                // Enabled is always true and no click label or semantic role is set. The action is
                // handed over as the onClick lambda, so each click goes through ThrottledAction
                // rather than straight to onClick.
                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                // Second of the two end(false) calls in this branch, made after clickable has run
                // against the same Composer.
                c.end(false)
                // The returned value is the Modifier chain from clickable, built on top of m.
                return result
            }
            1 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 1 maps to kind 1, clock first, the same argument order as variant 0.
                val action = ThrottledAction(clock, onClick, 1)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            2 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 2 maps to kind 3 with the clock first; kind 2 is skipped.
                val action = ThrottledAction(clock, onClick, 3)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            3 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 3 maps to kind 5 and puts onClick before the clock, which selects the
                // other ThrottledAction constructor; keep the order with the kind when editing.
                val action = ThrottledAction(onClick, clock, 5)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            4 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 4 maps to kind 6, onClick first, the same order as variant 3.
                val action = ThrottledAction(onClick, clock, 6)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            5 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 5 maps to kind 7 and switches back to the clock-first order.
                val action = ThrottledAction(clock, onClick, 7)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            6 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 6 maps to kind 9 with onClick first; kind 8 is skipped.
                val action = ThrottledAction(onClick, clock, 9)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            7 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 7 maps to kind 10, clock first.
                val action = ThrottledAction(clock, onClick, 10)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            8 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 8 maps to kind 11, onClick first; variants 8 through 12 all use this
                // order with kinds 11 through 15.
                val action = ThrottledAction(onClick, clock, 11)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            9 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 9 maps to kind 12, onClick first.
                val action = ThrottledAction(onClick, clock, 12)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            10 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 10 maps to kind 13, onClick first.
                val action = ThrottledAction(onClick, clock, 13)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            11 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 11 maps to kind 14, onClick first.
                val action = ThrottledAction(onClick, clock, 14)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            12 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 12 maps to kind 15, onClick first.
                val action = ThrottledAction(onClick, clock, 15)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            13 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 13 maps to kind 16 and is the only clock-first case between variants 6
                // and 17.
                val action = ThrottledAction(clock, onClick, 16)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            14 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 14 maps to kind 17, onClick first; variants 14 through 17 use this order
                // with kinds 17 through 20.
                val action = ThrottledAction(onClick, clock, 17)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            15 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 15 maps to kind 18, onClick first.
                val action = ThrottledAction(onClick, clock, 18)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            16 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 16 maps to kind 19, onClick first.
                val action = ThrottledAction(onClick, clock, 19)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            17 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 17 maps to kind 20, onClick first.
                val action = ThrottledAction(onClick, clock, 20)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            18 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 18 maps to kind 22 with the clock first; kind 21 is skipped.
                val action = ThrottledAction(clock, onClick, 22)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            19 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 19 maps to kind 24 with onClick first; kind 23 is skipped, and this is
                // the last onClick-first case.
                val action = ThrottledAction(onClick, clock, 24)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            20 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 20 maps to kind 25 with the clock first; from here to the end, every
                // branch is clock first.
                val action = ThrottledAction(clock, onClick, 25)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            21 -> {
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // Variant 21 maps to kind 26, clock first; it is the highest variant with its own
                // branch.
                val action = ThrottledAction(clock, onClick, 26)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                c.end(false)
                return result
            }
            else -> {
                // Every other variant, such as -1 or 22, reaches this branch and reads the same
                // remembered slot as the explicit cases.
                val stored = RememberSupport.startGroupsAndGetRemembered(-1086590277, -1497409314, c)
                val clock = (if (stored === ComposerConstants.EMPTY) RememberSupport.createAndRemember(0L, c) else stored) as ClockSource
                c.end(false)
                // The fallback always uses kind 27 with the clock first, so an unexpected variant
                // still yields a working clickable instead of failing.
                val action = ThrottledAction(clock, onClick, 27)

                val result = m.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = action
                )
                // Closes the outer group for the fallback path exactly as the numbered branches
                // do, keeping the group count the same whichever branch runs.
                c.end(false)
                return result
            }
        }
    }
}
