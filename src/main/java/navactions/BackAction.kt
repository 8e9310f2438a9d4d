package navactions

import androidx.navigation.NavController

/** A screen's back (the avatar gallery's [kind] 2, the share screen's 3, the avatar setup's 4): the controller goes back. */
class BackAction(private val controller: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
