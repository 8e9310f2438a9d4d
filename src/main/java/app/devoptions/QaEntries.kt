package app.devoptions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions.ActionHandler
import app.ui.compose.ComposeBlockLambda
import app.state3.ResultBox
import androidx.compose.foundation.layout.PaddingValues
import app.clipboard.ClipboardViewModel
import app.devconfig.DevConfigAction
import app.camera.DestinationContent
import app.di.AppComponent
import app.dispatch5.DispatchingFunction
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.util.dispatch.MultiDispatcher
import common.ImmutableHolder
import directions.ScreenDirections
import insets.screenPadding
import screens.NavEntry
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config.RemoteAppConfigModel
import theme.ColorTokens

/** The QA graph's ("QaGraph", app/navigation/graph/QaNavGraph.kt) start: the developer options. */
class DevOptionsEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel: DevOptionsViewModel =
                viewModel(factory = viewModelFactory { initializer { component.devOptionsViewModel() } })
            // What each row does is the first commit's options handler (DispatchingFunction kind 11): it goes back
            // with the nav controller and opens the walkthrough and the session-recording ask with the app's navigator.
            val onAction = remember(viewModel, navController) {
                DispatchingFunction(navController as NavHostController, viewModel, DestinationContent(ScreenDirections(component.navigator, destination)))
            }
            DevOptionsScreen(viewModel) { action -> onAction(action) }
        }
    }
}

/** The QA graph's analytics events the app kept. */
class QaAnalyticsEventsEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel: ClipboardViewModel = viewModel(factory = viewModelFactory {
                initializer {
                    ClipboardViewModel(
                        component.analyticsDispatcher,
                        component.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                        component.toaster,
                    )
                }
            })
            QaAnalyticsEventsScreen(viewModel) { navController.navigateUp() }
        }
    }
}

/**
 * The developer options' view model over the app's graph: the remote values the running app reads
 * (the home content's image-model variant, the onboarding age-question variant), the developer
 * switches in the app's preferences, the home content, and the free generations against the remote
 * "app_config" limit.
 */
fun AppComponent.devOptionsViewModel(): DevOptionsViewModel {
    val appConfig = try {
        moshi.adapter(RemoteAppConfigModel::class.java).fromJson(firebaseRemoteConfig.getString("app_config"))
    } catch (e: Throwable) {
        null
    }
    return DevOptionsViewModel(
        toaster,
        setOf(mainRepository.gptImageModelRemoteValue, onboarding.ageQuestionVariantResolver.variantRemoteValue),
        preferenceStore(0),
        mainRepository,
        billing.BillingChecker(sharedPreferences, MultiDispatcher(appConfig)),
    )
}

@Composable
internal fun DevOptionsScreen(viewModel: DevOptionsViewModel, onAction: (DevConfigAction) -> Unit) {
    val items by viewModel.items.collectAsState()
    // The index of the one open picker (the first commit's rows open and close it).
    val openPicker = remember { mutableStateOf<Any?>(null) }
    Column(Modifier.fillMaxSize().background(ColorTokens.entryBackground).screenPadding()) {
        Text(
            stringResource(R.string.settings_QA_dev_options), color = Color.White,
            modifier = Modifier.padding(16.dp),
        )
        // The list is the first commit's body (app.ui.compose.ComposeBlockLambda kind 5: app.dispatch5.DispatchingFunction
        // kind 12 lays out a row each, with its divider, app.callbacks2.ItemContentLambda kind 5).
        @Suppress("UNCHECKED_CAST")
        (ComposeBlockLambda(ResultBox(items), onAction, openPicker, 5) as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
    }
}

/** The analytics events the app kept (newest first); a tap copies one. */
@Composable
internal fun QaAnalyticsEventsScreen(viewModel: ClipboardViewModel, onBack: () -> Unit) {
    val events by viewModel.history.collectAsState()
    Column(Modifier.fillMaxSize().background(ColorTokens.entryBackground).screenPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("←") }
            Text(stringResource(R.string.settings_QA_analytics_events), color = Color.White)
        }
        val list = events as List<*>
        if (list.isEmpty()) {
            Text("No events logged", color = ColorTokens.secondaryText, modifier = Modifier.padding(16.dp))
        }
        // The rows are the first commit's (app.actions.ActionHandler kind 13 lays out ui.list.ItemListLambda variant 0:
        // the event's number, its time and its text); a tap copies the event.
        val onClick = remember(viewModel) {
            { event: Any? ->
                viewModel.clipboardManager.setPrimaryClip(ClipData.newPlainText("analytics event", event.toString()))
                viewModel.toaster.show("Copied to clipboard")
            }
        }
        @Suppress("UNCHECKED_CAST")
        val rows = ActionHandler(13, { ImmutableHolder(list) }, onClick) as LazyListScope.() -> Unit
        LazyColumn(Modifier.fillMaxWidth(), content = rows)
    }
}
