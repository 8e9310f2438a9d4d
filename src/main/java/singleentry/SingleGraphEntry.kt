package singleentry

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.DestinationScreen
import app.editor.EditorToolScreen
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry

/**
 * The Dagger module's entry of a graph that takes its destination alone (app/di/AppModule.kt builds one for each editor
 * tool's graph, in the constructor forms below; their markers carry no value): the screen of its destination. The
 * crop, filters, colorize question, brighten, colorize and contrast destinations are the first commit's merged entry
 * DestinationScreen (kinds 0, 1, 7, 13, 15 and 16); sharpen, smooth, blur, remove and under-eye, for which the tree
 * holds no entry body, draw their first-commit screens over their view models ([EditorToolScreen]).
 */
class SingleGraphEntry(private val destination: NavRoute) : NavEntry<Any> {
    constructor(destination: NavRoute, marker: Byte) : this(destination)
    constructor(destination: NavRoute, marker: Char) : this(destination)
    constructor(destination: NavRoute, marker: Short) : this(destination)
    constructor(destination: NavRoute, marker: Int) : this(destination)
    constructor(destination: NavRoute, marker: Byte, second: Byte) : this(destination)
    constructor(destination: NavRoute, marker: Byte, second: Char) : this(destination)
    constructor(destination: NavRoute, marker: Byte, second: Int) : this(destination)

    /** The destination's name, its route before the arguments ("SharpenDestination", ...). */
    private val name = destination.route().substringBefore('/').substringBefore('?')

    private val screen = DESTINATION_SCREEN_KINDS[name]?.let { DestinationScreen(it, destination) }

    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        if (screen != null) screen.render(entry, navController, composer, changed)
        else composeIn(composer) { EditorToolScreen(name, navController) }
    }

    private companion object {
        val DESTINATION_SCREEN_KINDS = mapOf(
            "CropDestination" to 0, "FiltersDestination" to 1, "ColorizeDialogDestination" to 7,
            "BrightenDestination" to 13, "ColorizeDestination" to 15, "ContrastDestination" to 16,
        )
    }
}
