// navigation-compose's NavHostController factory (private in the library: a controller with its compose
// graph, screen and dialog navigators), under the shrunk name appNavHost's rememberSaveable calls (kind 4).
package e00

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

class c_2(private val context: Context, kind: Int) : () -> NavHostController {
    override fun invoke(): NavHostController = NavHostController(context).apply {
        // The compose graph navigator is internal to the library; its public class is made by name.
        navigatorProvider.addNavigator(
            Class.forName("androidx.navigation.compose.ComposeNavGraphNavigator")
                .getConstructor(NavigatorProvider::class.java).newInstance(navigatorProvider) as Navigator<*>
        )
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
