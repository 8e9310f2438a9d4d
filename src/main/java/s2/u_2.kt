// Compose material's ButtonDefaults under the shrunk name the lowered dialogs call.
package s2

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.support.composeValue

object u_2 {
    /** ButtonDefaults itself. */
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    /** buttonColors(backgroundColor, contentColor): the container colour (packed) and the label colour. */
    @JvmStatic
    fun c(background: Long, content: Color, composer: Composer, changed: Int): ButtonColors =
        composeValue(composer) { ButtonDefaults.buttonColors(backgroundColor = Color(background.toULong()), contentColor = content) }

    /** The same with a packed label colour. */
    @JvmStatic
    fun c(background: Long, content: Long, composer: Composer, changed: Int): ButtonColors =
        c(background, Color(content.toULong()), composer, changed)
}
