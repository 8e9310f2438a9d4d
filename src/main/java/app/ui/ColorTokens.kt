// The bars' background colours (packed Compose colours) the preset components draw.
package app.ui

import androidx.compose.ui.graphics.Color

object ColorTokens {
    /** The selection's action row under the Me tab. */
    @JvmField val tabRowBackground: Long = Color(0xFF1C1C1E).value.toLong()

    /** The export screen's top bar. */
    @JvmField val topBarBackground: Long = Color(0xFF121212).value.toLong()
}
