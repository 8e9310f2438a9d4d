package app.ui.compose2

import androidx.compose.runtime.Composer

// Item content that draws nothing.
object ListIgnoreHandler : (List<*>, Composer, Int) -> Unit {
    /**
     * Ignores the list, composer and change flags, so it draws nothing.
     */
    override fun invoke(list: List<*>, composer: Composer, changed: Int) {
    }
}
