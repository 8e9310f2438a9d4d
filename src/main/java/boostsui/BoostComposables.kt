package boostsui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.support.composeValue

/** The merged nav renderer's boosts pieces: the introduction of boosts, and the request a screen keeps for its picker. */
object BoostComposables {
    /** The boosts intro on a card: the first commit's intro body (app.recharge.ui.BoostListContent) with the [granted] boosts; its button goes back. */
    @JvmStatic
    fun IntroducingBoosts(granted: Int, onBack: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val body = remember(granted, onBack) { app.recharge.ui.BoostListContent(granted, onBack as () -> Unit) }
            body.invoke(this, currentComposer, 0)
        }
    }

    /** The screen's picker request (stable.LaunchRequest), kept for the composition. */
    @JvmStatic
    fun rememberRequest(composer: Composer): stable.LaunchRequest = composeValue(composer) { remember { stable.LaunchRequest() } }
}
