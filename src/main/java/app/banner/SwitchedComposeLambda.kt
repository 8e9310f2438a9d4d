/*
 * Turns one mode number into either a modifier or an error dialog, acting as a three-argument
 * function of receiver, composer and change mask. Modes 3, 4 and 16 compose an InfoDialog and
 * return Unit. Every other mode builds a modifier from a remembered interaction source, an
 * indication read from the composer and onAction, then returns the value of a_2.a. The modifier
 * branches differ only in the class built and its trailing tag: modes 0, 1, 2 and 5 use
 * ComposedModifier with 26 to 29, modes 6 to 15 use ComposedModifierFactory with 0 to 9, mode 17
 * uses 10, and any other mode uses 11.
 */
package app.banner

import a3.*
import app.dispatch.q_2
import app.dispatch.w_2
import app.beforeafter.InfoDialog
import app.purchase.ComposedModifier
import app.support.ComposeHelpers
import app.ui2.ComposedModifierFactory
import kotlin.jvm.functions.Function3
import o3.a_2
import o3.m_2
import p4.r1_2
import app.boost.coroutine.c1_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.z_2
import tap.photo.boost.restoration.R
import x1.s_2

/**
 * The mode is fixed at construction, so one instance always takes the same branch of invoke.
 * onAction is handed either into the built modifier or to InfoDialog.
 */
class SwitchedComposeLambda(
    @JvmField val mode: Int,
    @JvmField val onAction: Function0<Unit>,
) : Function3<Any, w_2, Int, Any?> {
    /**
     * The modifier branches never read the receiver or changed. Only the dialog branches cast the
     * receiver to s_2 and test changed. The return is the built modifier for modifier modes and
     * Unit for dialog modes.
     */
    override fun invoke(receiver: Any, composer: w_2, changed: Int): Any? {
        when (mode) {
            0 -> {
                // The two Y calls here are matched by the two p(false) calls in reverse order. The
                // first p(false) follows the remembered lookup and the last comes just before
                // returning, so keep that pairing if steps are added between them.
                composer.Y(-1746378160)
                // Remembered interaction source, created on first composition
                composer.Y(1849434622)
                val remembered = composer.M()
                // The value from M is compared by identity with q_2.a, and only on a match is a
                // new source made through z_2.m; otherwise the stored object is reused. Either way
                // the result is cast to v1.k, so a stored value of any other type throws
                // ClassCastException here.
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                // The indication is obtained from the composer through c1_2.a and cast to g1_2, so
                // a value of a different type fails the cast.
                val indication = composer.j(c1_2.a) as g1_2
                // The trailing 26 is the only input that sets this branch apart from modes 1, 2
                // and 5, which pass 27, 28 and 29 to the same constructor with identical source,
                // indication and onAction.
                val composedModifier = ComposedModifier(interactionSource, indication, onAction, 26)
                val pointerInput = r1_2.a
                // a_2.a combines m_2.a, the shared r1_2.a value and the new modifier, and its
                // result is what invoke returns for this mode.
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            1 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifier(interactionSource, indication, onAction, 27)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            2 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifier(interactionSource, indication, onAction, 28)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            3 -> {
                // Dialog modes require the receiver to be an s_2, and the cast throws
                // ClassCastException for any other receiver before anything is composed.
                val scope = receiver as s_2
                val composer2 = composer
                val onAction2 = onAction
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && composer2.B()) {
                    composer2.S()
                } else {
                    // Title, message and button text all come from the
                    // ai_video_running_error_dialog resources, with the message filled through
                    // formatStringResource using the single argument 3. onAction2 is passed
                    // through to the dialog, and composer here is the same object as composer2.
                    InfoDialog(false, null, null, ComposeHelpers.stringResource(R.string.ai_video_running_error_dialog_title, composer2), 0L, ComposeHelpers.formatStringResource(R.string.ai_video_running_error_dialog_message, arrayOf<Any>(3), composer2), 0L, null, ComposeHelpers.stringResource(R.string.ai_video_running_error_dialog_positive_button, composer2), null, null, 0L, false, null, onAction2, null, composer, 0, 0, 48855)
                }
                return Unit
            }

            4 -> {
                val scope = receiver as s_2
                val composer2 = composer
                val onAction2 = onAction
                // Because && short-circuits, B is called only when the mask test passes. With
                // changed = 0x10, 0x10 and 0x11 = 16, so S runs if B returns true. With changed =
                // 0x11 the test gives 17, and with changed = 0 it gives 0, so the dialog is
                // composed without calling B.
                if ((changed and 0x11) == 16 && composer2.B()) {
                    composer2.S()
                } else {
                    // This is the same dialog shape as mode 3, but with the
                    // video_upscale_running_error_dialog resources and the format argument 1
                    // instead of 3.
                    InfoDialog(false, null, null, ComposeHelpers.stringResource(R.string.video_upscale_running_error_dialog_title, composer2), 0L, ComposeHelpers.formatStringResource(R.string.video_upscale_running_error_dialog_message, arrayOf<Any>(1), composer2), 0L, null, ComposeHelpers.stringResource(R.string.video_upscale_running_error_dialog_positive_button, composer2), null, null, 0L, false, null, onAction2, null, composer, 0, 0, 48855)
                }
                return Unit
            }

            5 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                // Mode 5 completes the ComposedModifier run with tag 29. The tags are not mode
                // plus 26, because modes 3 and 4 are dialogs in between.
                val composedModifier = ComposedModifier(interactionSource, indication, onAction, 29)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            6 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                // From here the builder switches to ComposedModifierFactory with its own tag
                // sequence starting at 0. Modes 6 through 15 map to tags 0 through 9, so the tag
                // equals the mode minus 6.
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 0)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            7 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 1)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            8 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 2)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            9 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 3)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            10 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 4)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            11 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 5)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            12 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 6)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            13 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 7)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            14 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 8)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            15 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 9)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            16 -> {
                // Mode 16 repeats mode 4 exactly, with the same resources, the argument 1 and the
                // same flags, so editing one of these dialogs leaves the other unchanged.
                val scope = receiver as s_2
                val composer2 = composer
                val onAction2 = onAction
                if ((changed and 0x11) == 16 && composer2.B()) {
                    composer2.S()
                } else {
                    InfoDialog(false, null, null, ComposeHelpers.stringResource(R.string.video_upscale_running_error_dialog_title, composer2), 0L, ComposeHelpers.formatStringResource(R.string.video_upscale_running_error_dialog_message, arrayOf<Any>(1), composer2), 0L, null, ComposeHelpers.stringResource(R.string.video_upscale_running_error_dialog_positive_button, composer2), null, null, 0L, false, null, onAction2, null, composer, 0, 0, 48855)
                }
                return Unit
            }

            17 -> {
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                // Mode 17 continues the factory sequence with tag 10 after the mode 16 dialog, so
                // here the tag equals the mode minus 7.
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 10)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }

            else -> {
                // This branch is reached for every mode not listed, including negatives and values
                // from 18 upward. Any such mode yields a factory modifier with tag 11 instead of
                // failing.
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2
                val composedModifier = ComposedModifierFactory(interactionSource, indication, onAction, 11)
                val pointerInput = r1_2.a
                val result = a_2.a(m_2.a, pointerInput, composedModifier)
                composer.p(false)
                return result
            }
        }
    }
}
