package app.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import theme.AppColors

/** The app's badges as the lowered boost screens call them (their composer and change flags last). */
object BadgeComposables {
    /** A pill holding [count] over [modifier]; [highlighted] fills it with the accent colour, else with the dark surface. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun counterBadge(modifier: Modifier, count: Int, highlighted: Boolean, arg3: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Text(
                count.toString(),
                modifier.background(if (highlighted) AppColors.Accent else AppColors.Surface, RoundedCornerShape(50))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            )
        }
}
