// Compose's font weights under the shrunk name the lowered code reads.
package d5

import androidx.compose.ui.text.font.FontWeight

object t_2 {
    /** Normal */
    @JvmField val c: FontWeight = FontWeight.Normal

    /** SemiBold */
    @JvmField val f: FontWeight = FontWeight.SemiBold

    /** Bold */
    @JvmField val j: FontWeight = FontWeight.Bold

    /** Medium */
    @JvmField val l: FontWeight = FontWeight.Medium

    /** SemiBold, as the transformation loader's message reads it */
    @JvmField val k: FontWeight = FontWeight.SemiBold

    /** Normal, a disabled toggle label's weight (SupportUtils.DrawToggleContent; which weight is inferred) */
    @JvmField val i: FontWeight = FontWeight.Normal

    /** Medium, as the export bar's share label reads it */
    @JvmField val e: FontWeight = FontWeight.Medium
}
