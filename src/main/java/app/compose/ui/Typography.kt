/*
 * Builds thirteen text styles with z4.p0.a and passes each through p4_2.a together with
 * fontFamily, so the one family given at construction reaches every style. Only h1 and body1 can
 * be replaced by constructor arguments; the other eleven are fixed here, and a replacement still
 * goes through p4_2.a. The styles are computed once, in declaration order, while the object is
 * built. equals, hashCode and toString all use the thirteen processed styles, so two instances
 * match when every style matches, whatever arguments produced them.
 */
package app.compose.ui

/**
 * Declared internal, so only the same module can build one; an omitted h1 or body1 falls back to
 * the defaults given here.
 */
class Typography internal constructor(
    fontFamily: d5.m_2 = d5.j_2.a,
    h1: z4.p0 = z4.p0.a(
        p4_2.a, 0L, qr.d_2.k0(96), d5.t_2.h, null, qr.d_2.j0(-1.5), qr.d_2.k0(112), null, null, 16646009,
    ),
    body1: z4.p0 = z4.p0.a(
        p4_2.a, 0L, qr.d_2.k0(16), d5.t_2.i, null, qr.d_2.j0(0.5), qr.d_2.k0(24), null, null, 16646009,
    ),
) {
    // H1
    val h1: z4.p0 = p4_2.a(h1, fontFamily)

    // H2
    val h2: z4.p0 = run {
        // Across the styles only the third, fourth, sixth and seventh arguments change; h2, for
        // example, passes 60, d5.t_2.h, -0.5 and 72 where h1 passes 96, d5.t_2.h, -1.5 and 112.
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(60), d5.t_2.h, null, qr.d_2.j0(-0.5), qr.d_2.k0(72), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // H3
    val h3: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(48), d5.t_2.i, null, qr.d_2.k0(0), qr.d_2.k0(56), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // H4
    val h4: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(34), d5.t_2.i, null, qr.d_2.j0(0.25), qr.d_2.k0(36), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // H5
    val h5: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(24), d5.t_2.i, null, qr.d_2.k0(0), qr.d_2.k0(24), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // H6
    val h6: z4.p0 = run {
        // In the defaults, h6, subtitle2 and button use d5.t_2.j, h1 and h2 use d5.t_2.h, and
        // every other style uses d5.t_2.i.
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(20), d5.t_2.j, null, qr.d_2.j0(0.15), qr.d_2.k0(24), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Subtitle 1
    val subtitle1: z4.p0 = run {
        // Repeats the default body1 values except for 0.15 in place of 0.5.
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(16), d5.t_2.i, null, qr.d_2.j0(0.15), qr.d_2.k0(24), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Subtitle 2
    val subtitle2: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(14), d5.t_2.j, null, qr.d_2.j0(0.1), qr.d_2.k0(24), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Body 1
    val body1: z4.p0 = p4_2.a(body1, fontFamily)

    // Body 2
    val body2: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(14), d5.t_2.i, null, qr.d_2.j0(0.25), qr.d_2.k0(20), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Button
    val button: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(14), d5.t_2.j, null, qr.d_2.j0(1.25), qr.d_2.k0(16), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Caption
    val caption: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(12), d5.t_2.i, null, qr.d_2.j0(0.4), qr.d_2.k0(16), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    // Overline
    val overline: z4.p0 = run {
        val style = z4.p0.a(
            p4_2.a, 0L, qr.d_2.k0(10), d5.t_2.i, null, qr.d_2.j0(1.5), qr.d_2.k0(16), null, null, 16646009,
        )
        p4_2.a(style, fontFamily)
    }

    /**
     * Compares the processed styles rather than constructor arguments; fontFamily counts only
     * through them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false

        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false

        return true
    }

    /**
     * Folds the same thirteen styles, in the order equals checks them, with the multiplier 31, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h5.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + overline.hashCode()
        return result
    }

    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, " +
            "subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, " +
            "button=$button, caption=$caption, overline=$overline)"
    }

}
