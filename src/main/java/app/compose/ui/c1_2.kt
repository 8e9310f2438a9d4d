package app.compose.ui

import androidx.compose.runtime.RecomposeScope

/**
 * The state of a fade-in/fade-out host (material's FadeInFadeOutState, private to the library): the key of the
 * [current] entry, the [items] shown (entries leaving included) and the recompose [scope] that draws them.
 */
class c1_2 {
    var current: Any? = null
    val items = mutableListOf<FadeInFadeOutAnimationItem>()
    var scope: RecomposeScope? = null
}
