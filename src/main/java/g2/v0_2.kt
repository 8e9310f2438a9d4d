// Compose foundation's KeyboardOptions under the shrunk name the lowered code constructs, in the form with a
// defaults mask. The one caller (the dev settings' URL field) sends its text from the done action, so the
// keyboard's action is Done (inferred: the mask leaves the action given, and its value is not in the call).
package g2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

fun v0_2(defaults: Int): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
