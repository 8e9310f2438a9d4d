package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.support.composeIn

/** Small shared composables the tree's lowered screens call as `CommonWidgets.x(..., composer, changed)`. */
object CommonWidgets {
    /** The text of a string resource (a screen's title). */
    @JvmStatic
    fun resourceText(textResId: Int, changed: Int, composer: Composer) = composeIn(composer) {
        Text(stringResource(textResId), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}
