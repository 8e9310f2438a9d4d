package overlaynav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The navigator of the bottom-sheet destinations: the top sheet entry is drawn by [Sheet] over
 * the screen below it, at the bottom of the window, over a black scrim at 0.8 (the first commit's host,
 * UiHelpers.appNavHost, dims its sheet layout so); back or a tap on the scrim pops it.
 */
@Navigator.Name("overlay")
class OverlayNavigator() : Navigator<OverlayNavigator.Destination>() {
    /** The sheet library's form (appNavHost: v2.e_2(sheetState)): the stand-in shows its top entry with no drag state. */
    constructor(sheetState: Any?) : this()

    /** A sheet destination: [content] is a composable lambda of (ColumnScope, entry). */
    class Destination(navigator: OverlayNavigator, val content: Any) : NavDestination(navigator), FloatingWindow

    private val noEntries = MutableStateFlow<List<NavBackStackEntry>>(emptyList())

    /** The entries of the sheets on the back stack. */
    val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (isAttached) state.backStack else noEntries

    override fun createDestination(): Destination = Destination(this, Unit)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        for (entry in entries) state.push(entry)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** Draws the top sheet, if any; the host composable puts this over its NavHost. */
    @Composable
    fun Sheet(
        shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        scrimColor: Color = Color.Black.copy(alpha = 0.8f),
    ) {
        val entries by backStack.collectAsState()
        val entry = entries.lastOrNull() ?: return
        val destination = entry.destination as Destination
        val stateHolder = rememberSaveableStateHolder()
        BackHandler { popBackStack(entry, false) }
        Box(
            Modifier
                .fillMaxSize()
                .background(scrimColor)
                .clickable(remember { MutableInteractionSource() }, null) { popBackStack(entry, false) },
        ) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.White, shape)
                    .clickable(remember { MutableInteractionSource() }, null) {},
            ) {
                entry.LocalOwnersProvider(stateHolder) {
                    @Suppress("UNCHECKED_CAST")
                    lambdas.asComposable<@Composable ColumnScope.(NavBackStackEntry) -> Unit>(destination.content)(this@Column, entry)
                }
            }
        }
    }
}

/** Builds a sheet destination of [route] drawing [content], with its arguments and deep links. */
class OverlayDestinationBuilder(
    private val overlayNavigator: OverlayNavigator,
    route: String,
    private val content: Any,
) : androidx.navigation.NavDestinationBuilder<OverlayNavigator.Destination>(overlayNavigator, route) {
    val arguments: MutableMap<String, androidx.navigation.NavArgument> = LinkedHashMap()

    val deepLinks: MutableList<Any?> = ArrayList()

    override fun instantiateDestination(): OverlayNavigator.Destination = OverlayNavigator.Destination(overlayNavigator, content)

    override fun build(): OverlayNavigator.Destination {
        for ((name, argument) in arguments) argument(name, argument)
        for (deepLink in deepLinks.filterIsInstance<androidx.navigation.NavDeepLink>()) deepLink(deepLink)
        return super.build()
    }
}
