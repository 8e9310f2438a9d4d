package confetti

import confettinav.NavHostControllerHolder

/** The confetti after a purchase has fallen: home's request for it is cleared (kind 1). */
class ConfettiDismissAction(private val holder: NavHostControllerHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        holder.navHostController.currentBackStackEntry?.savedStateHandle?.set(SHOW_CONFETTI_ANIMATION, false)
    }

    private companion object {
        const val SHOW_CONFETTI_ANIMATION = "SHOW_CONFETTI_ANIMATION"
    }
}
