package app.nav.compose

import animation.EnterTransition
import animation.ExitTransition
import animation.TransitionScope
import app.dispatch.BooleanState
import com.bumptech.glide.c_2
import navigation.MediaItem

// Index 0 resolves enter transitions, any other index exit transitions
class ComposeLookupFunction(
    val navigator: ComposableNavigator,
    val primaryLookup: Function1<TransitionScope, Any?>,
    val fallbackLookup: Function1<TransitionScope, Any?>,
    val saveableStateFlag: BooleanState,
    val index: Int
) : Function1<Any?, Any?> {

    /**
     * Throws ClassCastException if p is not a TransitionScope or the state's destination is not a
     * ComposableDestination.
     */
    override fun invoke(p: Any?): Any? {
        val transitionScope = p as TransitionScope

        return when (index) {
            0 -> {
                // Enter transition lambda
                val composableDest = (transitionScope.targetState() as MediaItem).destination as ComposableDestination
                // Pop transitions apply while a pop is in progress or the flag is set; a
                // destination's own transition wins, and the lookup runs only when every
                // destination in the hierarchy returns null.
                if (navigator.isTransitionInProgress.value || saveableStateFlag.value) {
                    // First pop-enter transition defined in the hierarchy, then the primary lookup
                    c_2.D(composableDest).firstNotNullOfOrNull { dest ->
                        (dest as? ComposableDestination)?.popEnterTransition?.invoke(transitionScope) as EnterTransition?
                    } ?: primaryLookup.invoke(transitionScope) as EnterTransition?
                } else {
                    // First enter transition defined in the hierarchy, then the fallback lookup
                    c_2.D(composableDest).firstNotNullOfOrNull { dest ->
                        (dest as? ComposableDestination)?.enterTransition?.invoke(transitionScope) as EnterTransition?
                    } ?: fallbackLookup.invoke(transitionScope) as EnterTransition?
                }
            }
            else -> {
                // Exit transition lambda
                val composableDest = (transitionScope.initialState() as MediaItem).destination as ComposableDestination
                // Uses initialState, the entry being left, where the enter side uses targetState.
                if (navigator.isTransitionInProgress.value || saveableStateFlag.value) {
                    // First pop-exit transition defined in the hierarchy, then the primary lookup
                    c_2.D(composableDest).firstNotNullOfOrNull { dest ->
                        (dest as? ComposableDestination)?.popExitTransition?.invoke(transitionScope) as ExitTransition?
                    } ?: primaryLookup.invoke(transitionScope) as ExitTransition?
                } else {
                    // First exit transition defined in the hierarchy, then the fallback lookup
                    c_2.D(composableDest).firstNotNullOfOrNull { dest ->
                        (dest as? ComposableDestination)?.exitTransition?.invoke(transitionScope) as ExitTransition?
                    } ?: fallbackLookup.invoke(transitionScope) as ExitTransition?
                }
            }
        }
    }
}
