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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.photo.openStoreListing
import tap.photo.boost.restoration.R

/** ForceUpdateGraph's route (app.navigation.forceupdate.ForceUpdateGraph.routeName). */
const val FORCE_UPDATE_GRAPH = "ForceUpdateGraph"

/** DestinationSpec kind 10's route: the screen StartupNavigation and ForceUpdateCheck open. */
const val FORCE_UPDATE_ROUTE = "ForceUpdateDestination"

/**
 * The forced-update graph: a build below the remote "android_min_version_code" is sent here and
 * can only leave for the store listing; back does not return to the app.
 */
fun NavGraphBuilder.forceUpdateGraph() {
    navigation(route = FORCE_UPDATE_GRAPH, startDestination = FORCE_UPDATE_ROUTE) {
        composable(FORCE_UPDATE_ROUTE) {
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
