package navhost

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions.SlotLambda

/**
 * The content of appNavHost's sheet layout: the first commit's nav host body (SlotLambda case 2, with no
 * padding), the NavHost at [startingDestination] whose graphs NavHostBuilder builds from [graphs].
 */
class NavHostContent(
    private val navController: NavHostController,
    private val startingDestination: String,
    private val graphs: Function0<*>,
    private val enabled: Boolean,
    private val onNavGraphBuilt: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SlotLambda(navController, startingDestination, graphs, enabled, onNavGraphBuilt, 2).invoke(PaddingValues(0.dp), composer, 0)
    }
}
