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
import androidx.compose.foundation.lazy.LazyItemScope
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
import app.actions.ActionHandler
import app.callbacks2.ItemContentLambda
import app.clipboard.ClipboardViewModel
import app.devconfig.ActivateActionItem
import app.devconfig.CloseDevOptions
import app.devconfig.ReloadHome
import app.devconfig.DevConfigAction
import app.devconfig.SetBoolDevConfigValue
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetIntDevConfigValue
import app.devconfig.SetMockMainJsonUrl
import app.devconfig.SetTextDevConfigValue
import app.di.AppComponent
import app.navigation.routes.NavRoute
import app.support.composeIn
import app.util.dispatch.MultiDispatcher
import buildconfig.isRelease
import common.ImmutableHolder
import devconfig.DevConfigStore
import devflags.DevKey
import insets.screenPadding
import screens.NavEntry
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config.RemoteAppConfigModel
import theme.ColorTokens

/** The QA destinations (AppDestination kinds 26 and 27), which settings' QA rows open. */
const val DEV_OPTIONS_ROUTE = "DevOptionsScreenDestination"
const val QA_ANALYTICS_EVENTS_ROUTE = "QAAnalyticsEventsDestination"

/** The QA graph's ("QaGraph", app/navigation/graph/QaNavGraph.kt) start: the developer options. */
class DevOptionsEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel: DevOptionsViewModel =
                viewModel(factory = viewModelFactory { initializer { component.devOptionsViewModel() } })
            DevOptionsScreen(viewModel) { action -> onDevConfigAction(action, viewModel, navController) }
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

/** What each row of the developer options does (the tree's options handler, case by case). */
internal fun onDevConfigAction(action: DevConfigAction, viewModel: DevOptionsViewModel, navController: NavController) {
    val editor = viewModel.devConfig.preferences.edit()
    when (action) {
        is SetDebugRemoteValue -> {
            val remoteValue = viewModel.remoteValueSet.firstOrNull { it.remoteKey == action.key }
            when {
                remoteValue == null -> viewModel.toaster.show(R.string.error_occurred_try_again)
                // Debug values are never set or cleared in a release build.
                remoteValue.buildConfigType.isRelease() -> viewModel.toaster.show("Debug values can't be set in release builds")
                else -> {
                    val prefs = remoteValue.preferences.edit()
                    if (action.value != null) prefs.putString(remoteValue.debugKey, action.value) else prefs.remove(remoteValue.debugKey)
                    prefs.apply()
                    viewModel.refresh()
                }
            }
        }
        is SetBoolDevConfigValue -> {
            editor.putBoolean(DevConfigStore.prefKey(action.key), action.value).apply()
            viewModel.refresh()
            // The home content comes from another document now: start again from it.
            if (action.key == "MOCK_MAIN_JSON") viewModel.clearDevOptionsData()
        }
        is SetTextDevConfigValue -> {
            editor.putString(DevConfigStore.prefKey(action.key), action.value).apply()
            viewModel.refresh()
        }
        is SetIntDevConfigValue -> {
            editor.putInt(DevConfigStore.prefKey("MOCK_NETWORK_DURATION_SECONDS"), action.value).apply()
            viewModel.refresh()
        }
        is SetMockMainJsonUrl -> {
            editor.putString(DevConfigStore.MOCK_MAIN_JSON_URL, action.url).apply()
            viewModel.refresh()
        }
        is ActivateActionItem -> when (action.key) {
            DevKey.CLEAR_MAIN_DATA.name -> viewModel.clearMainData()
            DevKey.OPEN_WALKTHROUGH.name -> navController.navigate("WalkthroughGraph")
            DevKey.OPEN_SESSION_RECORDING.name -> navController.navigate("SessionRecordingPermissionDestination?isComingFromWalkthrough=true")
            "Load JSON & Reload Home" -> viewModel.loadJson()
        }
        CloseDevOptions -> navController.popBackStack()
        ReloadHome -> viewModel.loadJson()
    }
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
        // Each row (with its divider) is the first commit's (app.callbacks2.ItemContentLambda kind 5, as
        // app.dispatch5.DispatchingFunction kind 12 lays the list out).
        @Suppress("UNCHECKED_CAST")
        val row = ItemContentLambda(items, onAction, openPicker, 5) as @Composable LazyItemScope.(Int) -> Unit
        LazyColumn(Modifier.fillMaxWidth()) {
            items(items.size, itemContent = row)
        }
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
