package typeface

import androidx.compose.ui.text.font.FontWeight

/** The app's text weights by role (buttons use semi-bold). */
object FontWeightHolder {
    @JvmField
    val ButtonWeight: FontWeight = FontWeight.SemiBold
}
