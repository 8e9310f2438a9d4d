package boostsui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import app.support.composeValue
import tap.photo.boost.restoration.R

/** The merged nav renderer's boosts pieces: the introduction of boosts, and the request a screen keeps for its picker. */
object BoostComposables {
    /** What boosts are and the [granted] boosts the user starts with; Close goes back. */
    @JvmStatic
    fun IntroducingBoosts(granted: Int, onBack: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.boost_info_title), color = Color.Black, fontSize = 20.sp)
            Text(stringResource(R.string.boost_info_balance, granted), color = Color.Black, fontSize = 16.sp)
            Text(stringResource(R.string.boost_info_daily_recharge), color = Color.DarkGray, fontSize = 14.sp)
            Button(onClick = { onBack.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.boost_info_close)) }
        }
    }

    /** The screen's picker request (stable.LaunchRequest), kept for the composition. */
    @JvmStatic
    fun rememberRequest(composer: Composer): stable.LaunchRequest = composeValue(composer) { remember { stable.LaunchRequest() } }
}
