package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.R

/** The premium upsell buttons' labels: save without ads (primary), save with an ad (secondary). */
object ComposableLambdaHolder {
    private val primary: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.upsell_save_without_ads), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
    private val secondary: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.upsell_save_with_ad), fontSize = 16.sp)
    }

    fun getPrimary(): @Composable RowScope.() -> Unit = primary

    fun getSecondary(): @Composable RowScope.() -> Unit = secondary
}
