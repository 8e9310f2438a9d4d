// Compose's TextAlign under the shrunk constructor the lowered texts build it by (MultiCaseLambda, DialogContentLambda).
package d1

import androidx.compose.ui.text.style.TextAlign
import app.textstyle.TextAlignment

/** The TextAlign of [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun k_2(value: Int): TextAlign = TextAlignment(value)
