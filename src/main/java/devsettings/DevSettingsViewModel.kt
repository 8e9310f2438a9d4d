package devsettings

import androidx.lifecycle.ViewModel
import app.config.flags.RemoteValue
import app.devconfig.Switch
import app.devconfig.Text
import app.devconfig.Title
import devflags.FeatureFlag
import devflags.RemoteKey
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.DebugOptions
import toast.Toaster

/**
 * The dev settings: the developer flags and text values ([debugOptions]) and the debug overrides of the
 * remote values; [state] holds the rows ActionHandler kind 14 rebuilds after each change.
 */
class DevSettingsViewModel(
    val remoteValues: List<RemoteValue>,
    val messages: Toaster,
    val debugOptions: DebugOptions,
) : ViewModel() {
    val state = MutableStateFlow<List<Any>?>(null)

    init {
        state.value = buildItems()
    }

    fun buildItems(): List<Any> {
        debugOptions.ensureInitialized()
        val prefs = debugOptions.preferences!!
        val items = ArrayList<Any>()
        items += Title("Flags")
        for (flag in FeatureFlag.entries) {
            items += Switch(flag.name, prefs.getBoolean(DebugOptions.keyFor(flag.name), flag.defaultValue))
        }
        for (key in RemoteKey.entries) {
            items += Text(key.values.toList(), key.name, prefs.getString(DebugOptions.keyFor(key.name), null))
        }
        if (remoteValues.isNotEmpty()) items += Title("Remote values")
        for (remote in remoteValues) {
            items += Text(remote.values, remote.remoteKey, remote.defaultPreferences.getString(remote.preferenceKey, null))
        }
        return items
    }
}
