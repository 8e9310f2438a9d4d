/*
 * Implements one three-argument function object whose behaviour is chosen by caseId on each invoke
 * call, so one class serves as many separate composable bodies. Most cases read an interaction
 * source and an indication through the composer. They wrap action in a ClickableModifier tagged
 * with a per-case index and return the modifier built around it. Case 11 instead composes an
 * InfoDialog from three string resources and returns Unit. Case 25 emits a StyledText whose
 * modifier chain embeds a second instance of this class with caseId 24. The receiver argument is
 * never read and changed is read only by case 11, so callers must know which caseId returns a
 * modifier and which returns Unit.
 */
package app.ui

import a3.*
import app.dispatch.q_2
import app.dispatch.w_2
import app.beforeafter.BeforeAfterKt
import app.beforeafter.InfoDialog
import typeface.t_2
import o3.m_2
import p4.r1_2
import app.boost.coroutine.c1_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.z_2
import tap.photo.boost.restoration.R
import v1.k
import v3.l0_2
import v3.r_2
import z4.p0

/**
 * Several composable lambdas merged into one class; [caseId] selects the body to run.
 * Most bodies build a clickable modifier that calls [action].
 */
class ComposableContentLambda(@JvmField val caseId: Int, @JvmField val action: () -> Unit) : (Any, Any, Any) -> Any {
    /**
     * The index given to ClickableModifier is not always caseId. Cases 0 to 10 pass caseId, cases
     * 12 to 24 pass caseId minus 1, cases 26 to 28 pass caseId minus 2, and any other value falls
     * to else with 27. Each index from 0 through 27 therefore comes from exactly one case; for
     * example caseId 13 builds ClickableModifier(..., 12). Inserting or renumbering a case shifts
     * this mapping for every later case.
     */
    override fun invoke(receiver: Any, composerObject: Any, changed: Any): Any = when (caseId) {
        0 -> {
            // Throws ClassCastException if the caller passes a composer that is not a w_2; every
            // case makes this same cast first.
            val composer = composerObject as w_2
            // The two Y calls with fixed constants, the M read and the two p(false) calls occur in
            // this same order in every modifier case, and the two p(false) calls match the two Y
            // calls in count, so keep the whole sequence intact when editing one case.
            composer.Y(-1746378160)
            composer.Y(1849434622)
            // M returns whatever this slot already holds; the value is used only after the q_2.a
            // check below.
            val remembered = composer.M()
            // An empty slot means no interaction source has been remembered yet
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            // The indication is read through composer.j with key c1_2.a and cast to g1_2, so a
            // value of another type under that key throws here.
            val indication = composer.j(c1_2.a) as g1_2
            // Index 0 pairs with case 0; this index is the only thing that differs between the
            // modifier cases.
            val clickable = ClickableModifier(interactionSource, indication, action, 0)
            // The clickable goes in as the third argument, after m_2.a and r1_2.a; case 25 uses
            // this same call with a shaped modifier and a nested ComposableContentLambda instead.
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            // This modifier is the value invoke returns; callers of a modifier case get it typed
            // as Any and must cast it back.
            modifier
        }
        1 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            // Same remembered-or-created lookup as case 0: z_2.m runs only when the slot holds
            // q_2.a.
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 1)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        2 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 2)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        3 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 3)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        4 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 4)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        5 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Case 5 repeats case 0's sequence with index 5; a change to the shared sequence must
            // be made in all 28 modifier branches to keep them alike.
            val clickable = ClickableModifier(interactionSource, indication, action, 5)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        6 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 6)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        7 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 7)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        8 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 8)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        9 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 9)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        10 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Case 10 is the last case whose index equals caseId; the next modifier case, 12, uses
            // 11 because case 11 builds no modifier.
            val clickable = ClickableModifier(interactionSource, indication, action, 10)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        11 -> {
            val composer = composerObject as w_2
            // changed must be a Number; a boxed Int passes, and anything else throws
            // ClassCastException.
            val changedFlags = (changed as Number).toInt()
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changedFlags and 0x11) == 16 && composer.B()) {
                composer.S()
            } else {
                // Reached when the masked value is not 16 or B() returns false. For changed = 17
                // the mask gives 17 and for 0 it gives 0, so both compose the dialog, while 16 or
                // 48 give 16 and skip it if B() is true. action is the fifteenth argument, and the
                // title, message and button text are resolved through qo.b_2.u each time this
                // branch runs.
                InfoDialog(
                    false, null, null,
                    qo.b_2.u(R.string.video_upscale_duration_error_title, composer),
                    0L,
                    qo.b_2.u(R.string.video_upscale_duration_error_message, composer),
                    0L, null, qo.b_2.u(R.string.ok, composer), null, null, 0L, false,
                    null, action, null, composer, 0, 0, 48855
                )
            }
            // Case 11 returns Unit whether it skipped or composed, unlike the modifier cases.
            Unit
        }
        12 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // From case 12 on, the index lags caseId by one: case 12 passes 11, so the
            // ClickableModifier indices stay contiguous after the dialog case.
            val clickable = ClickableModifier(interactionSource, indication, action, 11)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        13 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 12)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        14 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 13)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        15 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 14)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        16 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 15)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        17 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 16)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        18 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 17)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        19 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 18)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        20 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 19)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        21 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 20)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        22 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 21)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        23 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 22)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        24 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Case 24 passes 23; case 25 below reaches this branch as well, through its nested
            // ComposableContentLambda(24, action).
            val clickable = ClickableModifier(interactionSource, indication, action, 23)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        25 -> {
            val composer = composerObject as w_2
            // The cancel label is resolved on every invoke, and this case has no skip check like
            // case 11's.
            val cancelText = qo.b_2.u(R.string.cancel, composer)
            // Each modifier call below takes the previous result as its first argument. The chain
            // is therefore built in this order: s3.g_2.b with the shape, then o3.a_2.a with the
            // nested lambda, then x1.d_2.w with 16 and 8. Reordering these calls changes which
            // step wraps which.
            val shape = f2.g_2.a(50)
            val shapedModifier = s3.g_2.b(m_2.a, shape)
            // Unlike the other cases, the third argument is a new ComposableContentLambda with
            // caseId 24 rather than a ClickableModifier. If o3.a_2.a invokes it, case 24 runs and
            // builds ClickableModifier index 23 around the same action.
            val clickableModifier = o3.a_2.a(shapedModifier, r1_2.a, ComposableContentLambda(24, action))
            val paddedModifier = x1.d_2.w(clickableModifier, 16, 8)
            val textColor = r_2.e
            val fontWeight = t_2.e
            // fontSize passes 17 to qr.d_2.k0, while the text style below passes 18 to the same
            // call.
            val fontSize = qr.d_2.k0(17)
            // For x = 0.0f and y = 2.0f the packed value is 0x40000000L: 0.0f has raw bits 0, so
            // the high half is zero, and 2.0f has raw bits 0x40000000 in the low half. Masking
            // with 0xffffffffL stops a negative y from sign-extending into the high half and
            // overwriting x, because a negative float sets the sign bit.
            val textStyle = p0(
                0L, qr.d_2.k0(18), null, null, 0L,
                l0_2(
                    r_2.b(r_2.b, 0.75f),
                    3.0f,
                    // Packed offset: x = 0.0f in the high 32 bits, y = 2.0f in the low 32 bits
                    (0.0f.toRawBits().toLong() shl 32) or (2.0f.toRawBits().toLong() and 0xffffffffL)
                ),
                0, 0L, 16769021
            )
            // StyledText receives paddedModifier, so the nested caseId 24 lambda reaches the text
            // only through the chain built above.
            BeforeAfterKt.StyledText(
                cancelText, paddedModifier, textColor, fontSize, fontWeight, 0L, null, k5.k(3), 0L, 0, false, 0, 0,
                null, textStyle, composer, 200064, 1572864, 64976
            )
            // Like case 11, case 25 returns Unit, not a modifier.
            Unit
        }
        26 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Cases 26 to 28 lag caseId by two because neither case 11 nor case 25 builds its own
            // ClickableModifier. Case 26 passes 24, the index right after the 23 that case 24
            // uses.
            val clickable = ClickableModifier(interactionSource, indication, action, 24)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        27 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            val clickable = ClickableModifier(interactionSource, indication, action, 25)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        28 -> {
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Case 28 passes 26, the last index tied to an explicit case.
            val clickable = ClickableModifier(interactionSource, indication, action, 26)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
        else -> {
            // Every caseId not listed lands here, including 29 and above and any negative value,
            // and builds ClickableModifier index 27. An unknown caseId therefore yields a modifier
            // rather than an error.
            val composer = composerObject as w_2
            composer.Y(-1746378160)
            composer.Y(1849434622)
            val remembered = composer.M()
            val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            val indication = composer.j(c1_2.a) as g1_2
            // Every caseId that reaches else shares index 27, so adding a new explicit case takes
            // that caseId away from this branch.
            val clickable = ClickableModifier(interactionSource, indication, action, 27)
            val modifier = o3.a_2.a(m_2.a, r1_2.a, clickable)
            composer.p(false)
            modifier
        }
    }
}
