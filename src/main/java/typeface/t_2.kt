// Compose's font weights under the shrunk name app.ui.ComposableContentLambda reads (the sheets' cancel label).
package typeface

import androidx.compose.ui.text.font.FontWeight

object t_2 {
    /** Medium */
    @JvmField val e: FontWeight = FontWeight.Medium

    /** SemiBold (the paywall's purchase button label, PurchaseDialogContent). */
    @JvmField val l: FontWeight = FontWeight.SemiBold
}
