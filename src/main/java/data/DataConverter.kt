package data

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/** The content app.carousel.ActionDispatcher kind 1 draws: a full-width area whose tap runs [onClick]. */
object DataConverter {
    @JvmStatic
    fun ConverterContent(onClick: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        Box(Modifier.fillMaxWidth().clickable { onClick() })
    }
}
