package R

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import sheetcontent.ContentLambda

/**
 * Navigator for destinations shown in a bottom sheet driven by [sheetState].
 */
@Navigator.Name("bottomSheet")
public class BottomSheetNavigator constructor(
    public val sheetState: ModalBottomSheetState,
) : Navigator<BottomSheetNavDestination>() {

    // Becomes true once the navigator has been attached to its state.
    internal val isVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Built once per navigator and bound to this instance.
     */
    public val content: ComposableLambda =
        composableLambdaInstance(-1433084388, true, ContentLambda(7, this))

    // Gives the sheet's coroutines in this package access to the navigator state.
    internal val navigatorState: NavigatorState
        get() = state

    /**
     * Every destination shares the same content lambda.
     */
    override fun createDestination(): BottomSheetNavDestination =
        BottomSheetNavDestination(this, ComposableSingletons.lambda)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        // Entries are pushed in list order, so the last one ends on top; navOptions and extras are
        // not read.
        entries.forEach { entry -> state.pushWithTransition(entry) }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        // Set after super.onAttach so that navigatorState is usable whenever isVisible reads true.
        isVisible.value = true
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Removes popUpTo and every entry above it.
        state.popWithTransition(popUpTo, savedState)
    }

}
