/*
 * Renders one of eight dialog contents, chosen by the variant fixed at construction, when invoked
 * with a composer and a changed bit set. Seven branches call InfoDialog with a title, message and
 * two button texts read through qo.b_2.u; variants 0 and 5 read exactly the same four strings.
 * Variant 2 instead lays out its own image, title, explanation, divider and a row holding two
 * DialogButton calls. Every branch runs its body unless the masked changed bits equal 16 and
 * composer.B() returns true, in which case it only calls composer.S().
 */
package app.wellevex

import a3.*
import qj.e
import app.beforeafter.InfoDialog
import app.components.DialogButton
import app.feature.colorize.AvatarComposables
import app.theme.tokens.ColorTokens
import app.theme.tokens.ShapeTokens
import app.compose.ui.n4_2
import tap.photo.boost.restoration.R
import x1.l1_2
import x1.n1_2
import x1.p1_2
import x1.t0_2

/**
 * onConfirm and onDismiss are passed unchanged to whatever the branch renders: to InfoDialog in
 * most variants and to the two DialogButton calls in variant 2.
 */
class DialogContentLambda(
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val variant: Int,
) : Function3<Any, a3.w_2, Int, Unit> {
    /**
     * The whole when is the return expression, so the last call of the chosen branch ends the
     * invocation.
     */
    override operator fun invoke(scope: Any, composer: a3.w_2, changed: Int) = when (variant) {
        0 -> {
            // Masks changed with 0x11 and compares with 16: for changed = 16 the masked value is
            // 16, so composer.B() decides; for changed = 17 or 0 the masked value is 17 or 0, the
            // left side is already true and B() is never called.
            if ((changed and 0x11) != 16 || !composer.B()) {
                // Each string is read with the current composer; these video-specific
                // blocked-words resources are read again, identically, in variant 5.
                val title = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_title,
                    composer
                )
                val message = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_message,
                    composer
                )
                val positiveText = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_positive_button,
                    composer
                )
                val negativeText = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_negative_button,
                    composer
                )
                // After the four strings come onConfirm then onDismiss, the composer, two zeros
                // and 39637, the same trailing value the other branches with R.drawable.info pass.
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                // Reached only when the masked bits equal 16 and composer.B() returned true;
                // nothing else in the branch runs.
                composer.S()
            }
        }

        // Same call shape as variant 0, with the image-specific resource strings instead of the
        // video ones.
        1 -> {
            if ((changed and 0x11) != 16 || !composer.B()) {
                val title = qo.b_2.u(
                    R.string.ai_image_nsfw_words_blocked_dialog_title,
                    composer
                )
                val message = qo.b_2.u(
                    R.string.ai_image_nsfw_words_blocked_dialog_message,
                    composer
                )
                val positiveText = qo.b_2.u(
                    R.string.ai_image_nsfw_words_blocked_dialog_positive_button,
                    composer
                )
                val negativeText = qo.b_2.u(
                    R.string.ai_image_nsfw_words_blocked_dialog_negative_button,
                    composer
                )
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                composer.S()
            }
        }

        2 -> {
            // Written inverted, but by De Morgan's law it selects exactly the same cases as the
            // other branches, with composer.S() as the then-part.
            if ((changed and 0x11) == 16 && composer.B()) {
                composer.S()
            } else {
                // rememberPainter.e() returns a Long whose high and low 32 bits are each read back
                // as a Float and divided; if they hold 300f and 200f the ratio passed on is 1.5,
                // and a low half of 0f gives Infinity or NaN under Float division.
                val rememberPainter = qj.b0_2.p(
                    R.drawable.colorize_dialog_static_image,
                    0,
                    composer
                )
                // Every modifier in this branch starts from this one base value, so changing it
                // affects the image, spacers, texts, divider and both buttons.
                val modifier = o3.m_2.a
                // Passed to both x1.d_2.x and x1.d_2.z in the image's modifier chain, so one edit
                // changes both spacings around the image.
                val float = 4.0f
                // The image keeps the painter's intrinsic width / height ratio.
                r1.n_2.c(
                    rememberPainter,
                    null,
                    x1.d_2.g(
                        s3.g_2.b(
                            p1_2.d(
                                x1.d_2.z(
                                    x1.d_2.x(modifier, float, 0.0f, 2),
                                    0.0f, float, 0.0f, 0.0f, 13
                                ),
                                1.0f
                            ),
                            ShapeTokens.dialogImage
                        ),
                        Float.fromBits((rememberPainter.e() shr 32).toInt())
                            / Float.fromBits((rememberPainter.e() and 0xffffffffL).toInt())
                    ),
                    null,
                    m4.j_2.d,
                    0.0f,
                    null,
                    composer,
                    24632,
                    104
                )
                // Used before the title and again before the divider; the gap between title and
                // explanation is a separate literal 12.0.
                val sectionSpacing = 24.0f
                // Each spacer puts its height in the third argument of x1.d_2.z, with the same
                // trailing 13 as the image chain.
                x1.d_2.e(composer, x1.d_2.z(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13))
                val title = qo.b_2.u(
                    R.string.colorize_dialog_title,
                    composer
                )
                // Also the base of the explanation color, so changing this token changes both
                // texts.
                val tokens = ColorTokens.primaryText
                val modifier2 = p1_2.d(modifier, 1.0f)
                val fontWeight = d5.t_2.l
                // Differs from the explanation call in size 18 versus 16, a non-null weight, no
                // line height and no 16.0 side value on its modifier.
                n4_2.b(
                    title,
                    modifier2,
                    tokens,
                    qr.d_2.k0(18),
                    fontWeight,
                    0L,
                    k5.k(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    199728,
                    0,
                    130512
                )
                // The only spacing in this branch not taken from sectionSpacing.
                x1.d_2.e(composer, x1.d_2.z(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13))
                val explanation = qo.b_2.u(R.string.colorize_dialog_explanation, composer)
                // Derived from the title's token with 0.78, so the explanation color stays tied to
                // ColorTokens.primaryText.
                val explanationColor = v3.r_2.b(tokens, 0.78f)
                // Full width through p1_2.d(modifier, 1.0f), plus a 16.0 passed to x1.d_2.x that
                // the title's modifier lacks.
                val explanationModifier = x1.d_2.x(p1_2.d(modifier, 1.0f), 16.0f, 0.0f, 2)
                val bodySize = qr.d_2.k0(16)
                val bodyLineHeight = qr.d_2.k0(24)
                n4_2.b(
                    explanation,
                    explanationModifier,
                    explanationColor,
                    bodySize,
                    null,
                    0L,
                    k5.k(3),
                    bodyLineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3120,
                    6,
                    129520
                )
                // Second use of sectionSpacing, putting the same 24.0 gap above the divider as
                // above the title.
                x1.d_2.e(composer, x1.d_2.z(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13))
                val dividerModifier = p1_2.d(modifier, 1.0f)
                // dividerThickness and dividerColor are reused for the line between the two
                // buttons, so both lines match.
                val dividerThickness = 1.0f
                val dividerColor = ColorTokens.divider
                s2.a0_2.c(dividerModifier, dividerColor, dividerThickness, 0.0f, composer, 390, 8)
                // Button row, laid out inline: node creation and its setters.
                val rowModifier = x1.d_2.m(p1_2.d(modifier, 1.0f), t0_2.Min)
                val verticalAlignment = o3.c_2.k
                // Built from x1.j_2.a and verticalAlignment; it reaches composer through the first
                // a3.l_2.I call below.
                val measurePolicy = l1_2.a(x1.j_2.a, verticalAlignment, composer, 48)
                // Hash of composer.T, handed to a3.l_2.y together with o4.g_2.f.
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedModifier = o3.a_2.c(composer, rowModifier)
                val nodeFactory = o4.g_2.b
                // The calls from here to composer.p(true) at the end of this branch produce the
                // row contents: confirm button, separator line, dismiss button.
                composer.c0()
                // The property composer.S, not the method composer.S() of the skip path, chooses
                // between composer.k(nodeFactory) and composer.m0().
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                // These five a3.l_2 calls come after the if/else, so they run in both of its
                // cases, each pairing a value computed above with one o4.g_2 member.
                a3.l_2.I(composer, measurePolicy, o4.g_2.e)
                a3.l_2.I(composer, localMap, o4.g_2.d)
                a3.l_2.y(composer, compositeKeyHash, o4.g_2.f)
                a3.l_2.D(composer, o4.g_2.g)
                a3.l_2.I(composer, materializedModifier, o4.g_2.c)
                val defaultButtonPadding = s2.u_2.a
                val containerColor = v3.r_2.h
                // Confirm and dismiss colors share containerColor and differ only in the second
                // argument: v3.r_2.b here, ColorTokens.dismissButtonText for dismiss.
                val confirmColors = s2.u_2.c(containerColor, v3.r_2.b, composer, 4)
                val buttonPadding = 8.0f
                // Both buttons get buttonPadding 8.0 through x1.d_2.x and then 1.0f through
                // x1.RowScopes.a with the same rowScope, so they are set up alike.
                val confirmPadded = x1.d_2.x(modifier, 0.0f, buttonPadding, 1)
                val rowScope = x1.RowScopes.a
                val confirmModifier = x1.RowScopes.a(rowScope, confirmPadded, 1.0f)
                // Button content comes from AvatarComposables, the confirm and dismiss lambdas
                // each passed to its own DialogButton.
                val confirmContent = AvatarComposables.confirmButtonContent
                DialogButton(
                    onConfirm,
                    confirmModifier,
                    false,
                    null,
                    null,
                    null,
                    confirmColors,
                    null,
                    confirmContent,
                    composer,
                    805306368,
                    380
                )
                // The line between the buttons is built from dividerThickness and dividerColor,
                // with p1_2.c and 1.0f applied on the outside.
                x1.p_2.a(
                    p1_2.c(r1.n_2.h(p1_2.o(modifier, dividerThickness), dividerColor, v3.x_2.b), 1.0f),
                    composer,
                    0
                )
                // Only the second color argument distinguishes this from confirmColors.
                val dismissColors = s2.u_2.c(containerColor, ColorTokens.dismissButtonText, composer, 4)
                // Same 8.0 and 1.0f values as confirmModifier, built again from the base modifier.
                val dismissModifier = x1.RowScopes.a(rowScope, x1.d_2.x(modifier, 0.0f, buttonPadding, 1), 1.0f)
                val dismissContent = AvatarComposables.dismissButtonContent
                DialogButton(
                    onDismiss,
                    dismissModifier,
                    false,
                    null,
                    null,
                    null,
                    dismissColors,
                    null,
                    dismissContent,
                    composer,
                    805306368,
                    380
                )
                // Ends the sequence started by composer.c0() before the row contents; both run
                // only on the non-skip path of this branch.
                composer.p(true)
            }
        }

        // Exit prompt using the seedream save-all and discard-all strings, wired the same way as
        // variant 0.
        3 -> {
            if ((changed and 0x11) != 16 || !composer.B()) {
                val title =
                    qo.b_2.u(R.string.seedream_exit_title, composer)
                val message =
                    qo.b_2.u(R.string.seedream_exit_message, composer)
                val positiveText =
                    qo.b_2.u(R.string.seedream_exit_save_all, composer)
                val negativeText =
                    qo.b_2.u(R.string.seedream_exit_discard_all, composer)
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                composer.S()
            }
        }

        // Exit-without-save prompt with the video resource strings; same call shape as variant 0.
        4 -> {
            if ((changed and 0x11) != 16 || !composer.B()) {
                val title = qo.b_2.u(
                    R.string.ai_video_exit_without_save_dialog_title,
                    composer
                )
                val message = qo.b_2.u(
                    R.string.ai_video_exit_without_save_dialog_message,
                    composer
                )
                val positiveText = qo.b_2.u(
                    R.string.ai_video_exit_without_save_dialog_positive_button,
                    composer
                )
                val negativeText = qo.b_2.u(
                    R.string.ai_video_exit_without_save_dialog_negative_button,
                    composer
                )
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                composer.S()
            }
        }

        // Identical to variant 0: same four strings, same icon, same callbacks and trailing 39637.
        5 -> {
            if ((changed and 0x11) != 16 || !composer.B()) {
                val title = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_title,
                    composer
                )
                val message = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_message,
                    composer
                )
                val positiveText = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_positive_button,
                    composer
                )
                val negativeText = qo.b_2.u(
                    R.string.ai_video_nsfw_words_blocked_dialog_negative_button,
                    composer
                )
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                composer.S()
            }
        }

        6 -> {
            // Same inverted test as variant 2, covering the same cases.
            if ((changed and 0x11) == 16 && composer.B()) {
                composer.S()
            } else {
                // Unlike the other InfoDialog branches, the icon argument is null, the strings are
                // read inline as arguments with the upgrade button texts, and the trailing value
                // is 39639 instead of 39637.
                InfoDialog(
                    false,
                    null,
                    null,
                    qo.b_2.u(
                        R.string.video_upscale_access_blocked_free_title,
                        composer
                    ),
                    0L,
                    qo.b_2.u(
                        R.string.video_upscale_access_blocked_free_message,
                        composer
                    ),
                    0L,
                    null,
                    qo.b_2.u(R.string.upgrade_dialog_positive_button, composer),
                    null,
                    qo.b_2.u(R.string.upgrade_dialog_negative_button, composer),
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39639
                )
            }
        }

        else -> {
            // Every variant outside 0 to 6, negatives included, lands here and shows the avatars
            // exit-without-save strings.
            if ((changed and 0x11) != 16 || !composer.B()) {
                val title = qo.b_2.u(
                    R.string.ai_avatars_exit_without_save_dialog_title,
                    composer
                )
                val message = qo.b_2.u(
                    R.string.ai_avatars_exit_without_save_dialog_message,
                    composer
                )
                val positiveText = qo.b_2.u(
                    R.string.ai_avatars_exit_without_save_dialog_positive_button,
                    composer
                )
                val negativeText = qo.b_2.u(
                    R.string.ai_avatars_exit_without_save_dialog_negative_button,
                    composer
                )
                InfoDialog(
                    false,
                    R.drawable.info,
                    null,
                    title,
                    0L,
                    message,
                    0L,
                    null,
                    positiveText,
                    null,
                    negativeText,
                    0L,
                    false,
                    onConfirm,
                    onDismiss,
                    null,
                    composer,
                    0,
                    0,
                    39637
                )
            } else {
                composer.S()
            }
        }
    }
}
