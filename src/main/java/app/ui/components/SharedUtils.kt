package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.ui2.NavigationContent
import app.ui2.PurchaseBenefit
import app.ui2.ToggleContent
import theme.AppColors

/** The paywall's switch and benefit row, as the first commit's restart lambdas (app/ui2) call them. */
@Suppress("UNCHECKED_CAST")
object SharedUtils {
    /** The on/off switch (the trial's), composed in [composer]; restarted by the first commit's ToggleContent kind 1. */
    @JvmStatic
    fun AnimatedToggleSwitch(modifier: Modifier, checked: Boolean, onToggle: Function1<Boolean, Unit>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_265_473_910)
        composeIn(scope) {
            Switch(checked, onToggle, modifier, colors = SwitchDefaults.colors(checkedTrackColor = AppColors.Accent))
        }
        scope.endRestartGroup()?.updateScope(ToggleContent(modifier, checked, onToggle, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A benefit's row, composed in [composer]: its icon, then its text, the part before the first ':' in bold
     * ("Fast: twice the speed" gives bold "Fast:" and " twice the speed"; text with no ':' is all bold).
     * Restarted by the first commit's NavigationContent kind 1.
     */
    @JvmStatic
    fun FeatureItem(benefit: PurchaseBenefit, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(1_782_334_051)
        composeIn(scope) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(benefit.image),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(38.dp)
                        .background(AppColors.Highlight, RoundedCornerShape(8.dp))
                        .padding(9.dp),
                    colorFilter = ColorFilter.tint(AppColors.Primary),
                )
                val parts = stringResource(benefit.text).split(":", limit = 2)
                val description = parts.getOrNull(1)
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(parts[0] + if (description == null) "" else ":") }
                        if (description != null) append(description)
                    },
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                )
            }
        }
        scope.endRestartGroup()?.updateScope(NavigationContent(benefit, changed, 1) as (Composer, Int) -> Unit)
    }
}
