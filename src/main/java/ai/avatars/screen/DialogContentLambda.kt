/*
 * Draws the body of one of four dialogs with Jetpack Compose, picked by variant, and wires the
 * supplied onConfirm and onDismiss callbacks to its buttons. invoke ignores its first argument,
 * takes the composer as the second and the change flags as the third. Variants 0, 1 and 2 pass
 * four string resources and both callbacks to the same w1_2.e call, and differ only in which
 * resource ids they read. Every other variant builds its own layout of image, title, description,
 * divider and a button row, sharing spacing, colour and divider values between those pieces.
 */
package ai.avatars.screen

import Q.u2_2
import W.o_2
import com.google.android.gms.internal.measurement.w1_2
import components.DialogLambdas
import n7.u0_2
import theme.AppColors
import theme.AppShapes

class DialogContentLambda(
    @JvmField val onConfirm: Function0<Unit>,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val variant: Int,
) : A9.l_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        // Any variant other than 0, 1 or 2, including values above 3 and negative values, falls to
        // the custom layout in else.
        when (variant) {
            0 -> {
                val composer = o1 as o_2
                val changed = (o3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The four ids are read in the order title, message, confirm text and dismiss
                    // text, and passed to w1_2.e in that order. Every other argument is identical
                    // across variants 0, 1 and 2, so a change to one call usually has to be copied
                    // to the other two.
                    val title = z0.c_2.q0(2131951651, composer)
                    val message = z0.c_2.q0(2131951648, composer)
                    val confirmText = z0.c_2.q0(2131951650, composer)
                    val dismissText = z0.c_2.q0(2131951649, composer)
                    w1_2.e(
                        2131231207,
                        null,
                        title,
                        0L,
                        message,
                        0L,
                        confirmText,
                        dismissText,
                        onConfirm,
                        onDismiss,
                        composer,
                        0,
                        42,
                    )
                }
            }
            1 -> {
                val composer = o1 as o_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // Only these four resource ids differ from variant 0.
                    val title = z0.c_2.q0(2131951676, composer)
                    val message = z0.c_2.q0(2131951673, composer)
                    val confirmText = z0.c_2.q0(2131951675, composer)
                    val dismissText = z0.c_2.q0(2131951674, composer)
                    w1_2.e(
                        2131231207,
                        null,
                        title,
                        0L,
                        message,
                        0L,
                        confirmText,
                        dismissText,
                        onConfirm,
                        onDismiss,
                        composer,
                        0,
                        42,
                    )
                }
            }
            2 -> {
                val composer = o1 as o_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // Only these four resource ids differ from variants 0 and 1.
                    val title = z0.c_2.q0(2131951680, composer)
                    val message = z0.c_2.q0(2131951677, composer)
                    val confirmText = z0.c_2.q0(2131951679, composer)
                    val dismissText = z0.c_2.q0(2131951678, composer)
                    w1_2.e(
                        2131231207,
                        null,
                        title,
                        0L,
                        message,
                        0L,
                        confirmText,
                        dismissText,
                        onConfirm,
                        onDismiss,
                        composer,
                        0,
                        42,
                    )
                }
            }
            else -> {
                val composer = o1 as o_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The painter's size is read twice in the ratio below. The upper 32 bits
                    // become the numerator float and the lower 32 bits the denominator, so sizes
                    // of 300 by 150 give a ratio of 2.0.
                    val painter = u4.a_2.k0(2131230973, 0, composer)
                    val modifier = i0.m_2.a
                    // This one value feeds both padding calls that wrap the image modifier, so the
                    // image's inset is set in one place.
                    val outerPadding = 4f
                    // The image keeps the aspect ratio of the painter's packed intrinsic size.
                    te.i_2.a(
                        painter,
                        null,
                        androidx.compose.foundation.layout.a_2.c(
                            b4.f_2.n(
                                androidx.compose.foundation.layout.d_2.c(
                                    androidx.compose.foundation.layout.a_2.o(
                                        androidx.compose.foundation.layout.a_2.m(modifier, outerPadding, 0.0f, 2),
                                        0.0f,
                                        outerPadding,
                                        0.0f,
                                        0.0f,
                                        13,
                                    ),
                                    1.0f,
                                ),
                                AppShapes.dialogImage,
                            ),
                            Float.fromBits((painter.h() shr 32).toInt()) /
                                Float.fromBits((painter.h() and 0xffffffffL).toInt()),
                        ),
                        null,
                        F0.i_2.d,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104,
                    )
                    // sectionSpacing, 24, is reused before the title and again before the divider,
                    // while the gap between title and description is an inline 12.
                    val sectionSpacing = 24f
                    C.c_2.b(
                        composer,
                        androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13),
                    )
                    val title = z0.c_2.q0(2131951741, composer)
                    // textColor is reused below, passed with 0.78f to p0.q_2.b to derive
                    // descriptionColor, so changing it changes both texts.
                    val textColor = AppColors.textPrimary
                    val titleModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val titleWeight = W0.t_2.l
                    u2_2.b(
                        title,
                        titleModifier,
                        textColor,
                        z0.c_2.j0(18),
                        titleWeight,
                        0L,
                        null,
                        d1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199728,
                        0,
                        130512,
                    )
                    C.c_2.b(
                        composer,
                        androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                    )
                    // The description gets 16 of padding through a_2.m, a font size of 16 and a
                    // line height of 24, which is 1.5 times the font size.
                    val description = z0.c_2.q0(2131951740, composer)
                    val descriptionColor = p0.q_2.b(0.78f, textColor)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        16f,
                        0.0f,
                        2,
                    )
                    val fontSize = z0.c_2.j0(16)
                    val lineHeight = z0.c_2.j0(24)
                    u2_2.b(
                        description,
                        descriptionModifier,
                        descriptionColor,
                        fontSize,
                        null,
                        0L,
                        null,
                        d1.k_2(3),
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3120,
                        6,
                        129520,
                    )
                    C.c_2.b(
                        composer,
                        androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13),
                    )
                    // dividerThickness and dividerColor are shared by this full-width divider and
                    // by the vertical one drawn between the buttons, which keeps both lines alike.
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val dividerThickness = 1f
                    val dividerColor = AppColors.divider
                    u0_2.b(fillWidth, dividerColor, dividerThickness, 0.0f, composer, 390, 8)
                    val rowModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        C.S_2.Min,
                    )
                    val verticalAlignment = i0.c_2.k
                    // Inlined row layout holding the two buttons and the divider between them.
                    val measurePolicy = C.h0_2.a(C.k_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val compositionLocals = composer.m()
                    val materializedModifier = i0.a_2.c(composer, rowModifier)
                    val nodeFactory = H0.i_2.b
                    composer.X()
                    // The same composer.O flag chooses between l(nodeFactory) and h0() here and
                    // also forces the key-hash update below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    // The measure policy, the composition locals and then the modifier are written
                    // in this order with their H0.i_2 setters, and the key-hash step sits between
                    // the locals and the modifier.
                    W.b_2.A(composer, measurePolicy, H0.i_2.e)
                    W.b_2.A(composer, compositionLocals, H0.i_2.d)
                    val setCompositeKeyHash = H0.i_2.f
                    // compositeKeyHash was read from composer.P before X() ran, and it is compared
                    // with composer.H() here. When they differ, or when composer.O is true,
                    // o2.u_2.v stores it through setCompositeKeyHash.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        o2.u_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    W.b_2.A(composer, materializedModifier, H0.i_2.c)
                    val rowScope = C.k0_2.a
                    val contentPadding = Q.B_2.a
                    val transparent = p0.q_2.h
                    // Both buttons pass transparent as the first colour argument. The confirm
                    // button passes p0.q_2.b next and the dismiss button passes AppColors.accent,
                    // which is the only styling difference between them.
                    val confirmColors = Q.B_2.c(transparent, p0.q_2.b, composer, 4)
                    val buttonPadding = 8f
                    // The confirm and dismiss modifiers are built the same way, through rowScope
                    // with buttonPadding 8, so both buttons get identical layout treatment inside
                    // the row.
                    val confirmModifier = C.k0_2.a(
                        rowScope,
                        androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, buttonPadding, 1),
                    )
                    val confirmContent = DialogLambdas.confirmButtonContent
                    g2.a_2.d(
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
                    )
                    // The vertical divider between the buttons passes dividerThickness to d_2.m
                    // and dividerColor to a_2.b, matching the full-width divider above.
                    C.r_2.a(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.m(modifier, dividerThickness),
                                dividerColor,
                                p0.m_2.a,
                            ),
                            1.0f,
                        ),
                        composer,
                        0,
                    )
                    val dismissColors = Q.B_2.c(transparent, AppColors.accent, composer, 4)
                    val dismissModifier = C.k0_2.a(
                        rowScope,
                        androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, buttonPadding, 1),
                    )
                    val dismissContent = DialogLambdas.dismissButtonContent
                    g2.a_2.d(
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
                    )
                    // The row's three children (confirm button, divider and dismiss button) are
                    // emitted between composer.X() and this call, so anything added to the row
                    // must come before it.
                    composer.p(true)
                }
            }
        }
        // Every variant, including the short path, returns Unit.
        return Unit
    }
}
