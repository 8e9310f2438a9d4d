package app.devoptions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ActionHandler
import app.clipboard.ClipboardViewModel
import app.devconfig.ActivateActionItem
import app.devconfig.DevConfigAction
import app.devconfig.DevConfigItem
import app.devconfig.InfoItem
import app.devconfig.KeyAction
import app.devconfig.RemoteConfigItem
import app.devconfig.SetBoolDevConfigValue
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetIntDevConfigValue
import app.devconfig.SetMockMainJsonUrl
import app.devconfig.SetTextDevConfigValue
import app.devconfig.StepperItem
import app.devconfig.SwitchItem
import app.devconfig.TextInputItem
import app.devconfig.TextItem
import app.devconfig.TitleItem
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
            DevKey.OPEN_WALKTHROUGH.name -> navController.navigate("WalkThroughGraph")
            DevKey.OPEN_SESSION_RECORDING.name -> navController.navigate("SessionRecordPermissionDestination/dev_options")
            "Load JSON & Reload Home" -> viewModel.loadJson()
        }
    }
}

@Composable
internal fun DevOptionsScreen(viewModel: DevOptionsViewModel, onAction: (DevConfigAction) -> Unit) {
    val items by viewModel.items.collectAsState()
    Column(Modifier.fillMaxSize().background(ColorTokens.entryBackground).screenPadding()) {
        Text(
            stringResource(R.string.settings_QA_dev_options), color = Color.White,
            modifier = Modifier.padding(16.dp),
        )
        LazyColumn(Modifier.fillMaxWidth()) {
            items(items) { item ->
                DevConfigRow(item, onAction)
                HorizontalDivider(color = ColorTokens.secondaryText.copy(alpha = 0.2f))
            }
        }
    }
}

@Composable
private fun DevConfigRow(item: DevConfigItem, onAction: (DevConfigAction) -> Unit) {
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
    when (item) {
        is TitleItem -> Text(item.text, color = ColorTokens.secondaryText, modifier = rowModifier)
        is SwitchItem -> Row(
            rowModifier.clickable { onAction(SetBoolDevConfigValue(item.key, !item.value)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(item.resolvedLabel, color = Color.White, modifier = Modifier.weight(1f))
            Switch(checked = item.value, onCheckedChange = null)
        }
        is StepperItem -> Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Text(item.label, color = Color.White, modifier = Modifier.weight(1f))
            TextButton(
                onClick = { onAction(SetIntDevConfigValue(item.value - 1)) }, enabled = item.value > item.minValue,
            ) { Text("−") }
            Text(item.value.toString(), color = Color.White)
            TextButton(onClick = { onAction(SetIntDevConfigValue(item.value + 1)) }) { Text("+") }
        }
        is TextInputItem -> {
            var url by remember(item.value) { mutableStateOf(item.value) }
            OutlinedTextField(
                value = url, onValueChange = { url = it }, modifier = rowModifier,
                label = { Text(item.label) }, placeholder = { Text(item.placeholder) }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onAction(SetMockMainJsonUrl(url)) }),
            )
        }
        is KeyAction -> Text(
            item.key, color = Color.White,
            modifier = Modifier.fillMaxWidth().clickable { onAction(ActivateActionItem(item.key)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
        is InfoItem -> Row(rowModifier) {
            Text(item.label, color = Color.White, modifier = Modifier.weight(1f))
            Text(item.value, color = if (item.isWarning) Color.Red else ColorTokens.secondaryText)
        }
        is RemoteConfigItem -> ChoiceRow(item.label, item.valueLabel, item.values, rowModifier) { picked ->
            onAction(SetDebugRemoteValue(item.key, picked))
        }
        is TextItem -> ChoiceRow(item.label, item.value ?: "", item.values, rowModifier) { picked ->
            onAction(SetTextDevConfigValue(item.key, picked))
        }
    }
}

/** A row that shows its value and, on a tap, the values it may take. */
@Composable
private fun ChoiceRow(label: String, value: String, values: List<String>, modifier: Modifier, onPick: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(modifier.clickable { expanded = true }) {
            Text(label, color = Color.White, modifier = Modifier.weight(1f))
            Text(value, color = ColorTokens.secondaryText)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            values.forEach { choice ->
                DropdownMenuItem(text = { Text(choice) }, onClick = {
                    expanded = false
                    onPick(choice)
                })
            }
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
