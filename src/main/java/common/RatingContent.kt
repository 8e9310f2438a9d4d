package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.messaging.MessagingUtils

/**
 * The rating screen's page (ScreenNavEntry kind 2): the first commit's rate-us page ("Enjoying the app?",
 * MessagingUtils.RateUsPage). The store's review is asked for when the screen shows, so its Continue rates
 * without a further store prompt ([onRate] with false), which closes the screen; the page has no dismiss ([onDismiss]).
 */
@Composable
fun RatingContent(onRate: (Boolean) -> Unit, onDismiss: (Boolean) -> Unit) {
    MessagingUtils.RateUsPage({ onRate(false) }, currentComposer, 0)
}
