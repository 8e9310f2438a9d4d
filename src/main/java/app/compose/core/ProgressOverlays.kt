package app.compose.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.composeIn

/** The progress layers the paywall entry draws under this name. */
object ProgressOverlays {
    /** A dim full-screen layer with a progress circle (while a purchase runs). */
    @JvmStatic
    fun FullScreenProgress(changed: Int, composer: Composer) = composeIn(composer) {
        Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
