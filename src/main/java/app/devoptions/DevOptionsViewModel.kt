/*
 * Builds the developer-options screen as a flat list of DevConfigItem rows and publishes it
 * through a read-only StateFlow. buildItems reads the preference store, the billing checker's
 * counters and the remote value adapters at the moment it runs, so the screen sees later changes
 * only when refresh replaces the flow's value. The first list is built during construction.
 * loadJson reloads repository data before rebuilding, while the clear-data extensions in this
 * package reach mainRepository and toaster directly, which Kotlin allows only because those
 * properties are public.
 */
package app.devoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingChecker
import buildconfig.isRelease
import app.util.dispatch.MultiDispatcher
import app.devconfig.DevConfigItem
import app.devconfig.InfoItem
import app.devconfig.KeyAction
import app.devconfig.RemoteConfigItem
import app.devconfig.StepperItem
import app.devconfig.SwitchItem
import app.devconfig.TextInputItem
import app.devconfig.TextItem
import app.devconfig.TitleItem
import devflags.DevKey
import devflags.FeatureFlag
import devflags.RemoteKey
import devprefs.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import remotevalues.AdapterGroup
import app.avatars.jobs.MainRepository
import tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config.RemoteAppConfigModel
import toast.ErrorMessageSink

class DevOptionsViewModel(
    val toaster: ErrorMessageSink,
    val remoteValueSet: AdapterGroup,
    val devConfig: PreferenceStore,
    val mainRepository: MainRepository,
    private val freeImageGenerationPreferences: BillingChecker,
) : ViewModel() {

    // Flags already shown in the "Mock" section, left out of the generic flag list
    private val hiddenKeys = setOf(
        FeatureFlag.MOCK_TRANSFORMATION,
        FeatureFlag.ENABLE_VIDEO_UPSCALER,
        FeatureFlag.MOCK_MAIN_JSON
    )

    /**
     * Property initialisers run in declaration order, so buildItems runs here after hiddenKeys is
     * set; declared above hiddenKeys, the filter in buildItems would read an unset field.
     */
    private val mutableItems = MutableStateFlow(buildItems())

    val items = mutableItems.asStateFlow()

    private fun buildItems(): ArrayList<DevConfigItem> = ArrayList<DevConfigItem>().apply {

        add(TitleItem("Mock"))
        add(
            SwitchItem(
                key = FeatureFlag.MOCK_TRANSFORMATION.name,
                value = devConfig.isOn(FeatureFlag.MOCK_TRANSFORMATION) ?: false,
                label = "Mock Network"
            )
        )
        add(
            StepperItem(
                "MOCK_NETWORK_DURATION_SECONDS", devConfig.getMockNetworkDurationSeconds(), "Duration (s)"
            )
        )
        add(
            SwitchItem(
                key = FeatureFlag.ENABLE_VIDEO_UPSCALER.name,
                value = devConfig.isOn(FeatureFlag.ENABLE_VIDEO_UPSCALER) ?: false,
                label = "Enable Video Upscale"
            )
        )
        add(
            SwitchItem(
                key = FeatureFlag.MOCK_MAIN_JSON.name,
                value = devConfig.isOn(FeatureFlag.MOCK_MAIN_JSON) ?: false,
                label = "Mock Main JSON"
            )
        )
        // The URL input and its load action are added only while MOCK_MAIN_JSON is on, with a null
        // answer counted as off; flipping the switch shows them only after refresh rebuilds the
        // list.
        if (devConfig.isOn(FeatureFlag.MOCK_MAIN_JSON) ?: false) {
            add(
                TextInputItem(
                    "DEV_CONFIG_MOCK_MAIN_JSON_URL", devConfig.getMockJsonUrl(), "JSON URL"
                )
            )
            add(KeyAction("Load JSON & Reload Home"))
        }

        val usedCount = freeImageGenerationPreferences.getUsedCount()

        val maxLimit = ((freeImageGenerationPreferences.appConfigSource as MultiDispatcher)
            .target as RemoteAppConfigModel?)
            ?.maxImageGenerationCount ?: 5



        // isWarning is true only when the used count is zero, so 0 / 5 is flagged while 3 / 5 is
        // not.
        add(
            InfoItem(
                label = "Generation Remaining", value = "$usedCount / $maxLimit", isWarning = (usedCount == 0)
            )
        )

        add(TitleItem("Remote Configs"))

        addAll(remoteValueSet.map {
            // isDebugValue is set only for non-release build types whose preferences already hold
            // an entry under the adapter's debugKey.
            RemoteConfigItem(
                key = it.remoteKey,
                values = it.values,
                isDebugValue = !it.buildConfigType.isRelease() && it.preferences.contains(it.debugKey),
                value = it.getPrefsKeysValue()
            )
        })

        add(TitleItem("App Dev Settings"))

        devConfig.ensureLoaded()
        // Each flag takes its stored value, or its defaultValue when the store returns null;
        // hiddenKeys are dropped because the Mock section already shows them, and associateWith
        // keeps FeatureFlag.entries order.
        addAll(FeatureFlag.entries.associateWith { devConfig.isOn(it) ?: it.defaultValue }
            .filterKeys { it !in hiddenKeys }
            .map { (flag, isOn) ->
                SwitchItem(
                    key = flag.name,
                    value = isOn,
                    label = null
                )
            })

        devConfig.ensureLoaded()
        // One text row per RemoteKey, holding the stored string and the key's allowed values as
        // choices.
        addAll(RemoteKey.entries.map {
            TextItem(
                key = it.name,
                value = devConfig.getString(it),
                values = it.values.toList()
            )
        })
        devConfig.ensureLoaded()
        // One action row per DevKey, titled by its actionTitle.
        addAll(DevKey.entries.map { KeyAction(it.actionTitle) })
    }

    /**
     * Blank URLs are rejected before anything is launched. The list is rebuilt only after
     * loadFromUrl returns.
     */
    fun loadJson() {
        val url = devConfig.getMockJsonUrl()
        if (url.isBlank()) {
            toaster.showMessage("Invalid URL")
            return
        }
        viewModelScope.launch {
            mainRepository.loadFromUrl(url)
            refresh()
        }
    }

    /**
     * Replaces the whole list with a fresh build; StateFlow skips the emission when the new list
     * equals the current one.
     */
    fun refresh() {
        mutableItems.value = buildItems()
    }
}
