/*
 * Holds one label and an index that picks which content body invoke runs, so one class serves five
 * different slots. The three arguments arrive untyped, and each body casts only those it reads, so
 * a wrong type throws at the cast. The bodies range from passing the label on, through text and
 * Row or scope-based slots built around LabelText, to a padded Column with an info text and a
 * label-driven image; each returns Unit.
 */
package app.coroutines

import a3.*
import components.AppText
import details.LabelText
import tap.photo.boost.restoration.R
import theme.AppColors
import ui.BarContent
import x1.p1_2
import x2.o2_2
import x2.q2_2

class ToolSlotContent(
    val label: String,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Any index outside 0 to 3, negatives included, falls to the padded Column body.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (index) {
            0 -> {
                // first and third are never read here, so this body runs the same whatever change
                // flags arrive.
                val composer = second as a3.w_2
                com.bumptech.glide.d_2.c(null, label, composer, 0)
                return Unit
            }
            1 -> {
                val composer = second as a3.w_2
                val changed = (third as Number).toInt()
                // Masks with 0x11: only a masked value of 16 together with composer.B() true takes
                // the skip branch; for example changed 17 masks to 17 and runs the body.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val modifier = o3.m_2.a
                    val rowModifier = p1_2.d(modifier, 1.0f)
                    val verticalAlignment = o3.c_2.k
                    val rowPolicy = x1.l1_2.a(x1.j_2.a, verticalAlignment, composer, 54)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, rowModifier)
                    val nodeFactory = o4.g_2.b
                    // Emits the Row layout node and applies its policy, locals and modifier.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, compoundKeyHash, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materializedModifier, o4.g_2.c)
                    AppText.text(
                        qo.b_2.u(R.string.settings_id, composer),
                        x1.d_2.z(modifier, 14f, 0.0f, 0.0f, 0.0f, 14), AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 48, 0, 131064
                    )
                    // The label appears only inside the LabelText slot with index 0, placed after
                    // the settings string that carries 14 of padding.
                    r2.x0_2.b(null, i3.s_2.d(-658231787, LabelText(label, 0), composer), composer, 48)
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = second as a3.w_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val color = v3.r_2.e
                    // The label is drawn directly as text with color v3.r_2.e and no modifier.
                    AppText.text(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            3 -> {
                val scope = first as q2_2
                val composer = second as a3.w_2
                var changed = (third as Number).toInt()
                // Fills the bits only when both low bits are clear; bit 8 chooses composer.f or
                // composer.h for the scope check, which sets 4 or 2. Example: changed 0 with f
                // true becomes 4, and 4 and 0x13 is 4, not 18, so P receives true as its second
                // argument and the slot is built.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    o2_2.a(
                        scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        i3.s_2.d(-999924215, LabelText(label, 1), composer), composer, (changed and 0xe) or 0x30000000, 255
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val paddingValues = first as x1.f1_2
                val composer = second as a3.w_2
                val changed = (third as Number).toInt()
                // Same padding check as in ResultPanelContent, here on the first argument cast to
                // padding values.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.S()
                } else {
                    val paddedModifier = x1.d_2.u(p1_2.c, paddingValues)
                    val sidePadding = 40f
                    val gap = 32f
                    // The gap value of 32 is both the top padding here and the Column's spacing
                    // below, so changing gap moves both; the sides take 40 and the bottom 44.
                    val backgroundModifier = r1.n_2.h(x1.d_2.y(paddedModifier, sidePadding, gap, sidePadding, 44f), v3.r_2.b, v3.x_2.b)
                    val columnPolicy = x1.v_2.a(x1.j_2.g(gap), o3.c_2.n, composer, 54)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = o3.a_2.c(composer, backgroundModifier)
                    val nodeFactory = o4.g_2.b
                    // Emits the Column layout node and applies its policy, locals and modifier.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, columnPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, compoundKeyHash, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materializedModifier, o4.g_2.c)
                    AppText.text(
                        qo.b_2.u(R.string.ai_avatars_couple_selection_info, composer),
                        null, v3.r_2.e, BarContent.fontSize(13), null, 0L, null, k5.k(3), 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 130546
                    )
                    val imageModifier = al.a_2.a(
                        s3.g_2.b(
                            x1.d_2.g(x1.d_2.x(o3.m_2.a, 8f, 0.0f, 2), 0.721875f),
                            f2.g_2.b(16)
                        )
                    )
                    // Here the label is the first argument of id.a_2.a together with the image
                    // modifier, unlike the other bodies, which pass it to text.
                    id.a_2.a(label, null, imageModifier, m4.j_2.b, 0.0f, null, null, composer, 24624, 2024)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
