package navcontroller

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * The nav host's controller as appNavHost hands it to bindNavigator, read by NavigatorEventHandler. Two
 * holders of the same controller are equal, so the binding effect keyed on the holder is not restarted
 * when the host recomposes.
 */
class NavControllerHolder(override var value: NavController?) : MutableState<NavController?> {
    override fun component1(): NavController? = value

    override fun component2(): (NavController?) -> Unit = { value = it }

    override fun equals(other: Any?): Boolean = other is NavControllerHolder && other.value === value

    override fun hashCode(): Int = System.identityHashCode(value)
}
