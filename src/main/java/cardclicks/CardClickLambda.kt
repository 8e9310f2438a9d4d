package cardclicks

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeValue

/**
 * The click of UiHelpers.presetCard (kind 20), the factory of its composed modifier: the card's modifier made
 * clickable; a tap runs the card's [onClick].
 */
class CardClickLambda(kind: Int, private val onClick: () -> Unit) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composeValue(composer) { modifier.clickable(onClick = onClick) }
}
