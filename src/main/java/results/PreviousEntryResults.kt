package results

import androidx.navigation.NavController

/** Where a screen hands its results to the screen below it: [controller]'s previous back-stack entry (c_2.b0). */
class PreviousEntryResults(val controller: NavController) {
    /** Drops the result under [key] that the screen shown now was handed, once it is handled. */
    fun clear(key: String) {
        controller.currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)
    }
}
