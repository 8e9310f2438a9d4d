package app.forceupdate

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.photo.openStoreListing
import app.support.composeIn
import screens.NavEntry
import tap.photo.boost.restoration.R

/**
 * The entry of the first commit's ForceUpdateGraph (its only destination, the dialog DestinationSpec kind 10 that
 * StartupNavigation and ForceUpdateCheck open): a build below the remote "android_min_version_code" is sent here and
 * can only leave for the store listing; back does not return to the app.
 */
class ForceUpdateEntry(private val destination: NavRoute) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val context = LocalContext.current
            ForceUpdateScreen(onUpdateClick = { context.openStoreListing() })
        }
    }
}

@Composable
fun ForceUpdateScreen(onUpdateClick: () -> Unit) {
    BackHandler {}
    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.force_update_title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Text(stringResource(R.string.force_update_message), textAlign = TextAlign.Center)
            Button(onClick = onUpdateClick) { Text(stringResource(R.string.force_update_button)) }
        }
    }
}
