// An R8-merged DisposableEffect result under the shrunk name DispatchingFunction returns (kinds 10 and 14, copies of
// the libraries' own effects), from its callers: [kind] 0 ends a dialog's transition and drops the entry from the
// dialogs to dispose (navigation-compose's DialogHost); 1 unregisters a saveable state provider's registry and, when it
// is still the key's, saves its state under the key (SaveableStateHolder's provider; the holder's maps by name).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ka

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

class l_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) {
            (a as DialogNavigator).onTransitionComplete(b as NavBackStackEntry)
            (c as MutableList<Any?>).remove(b)
        } else {
            val registries = app.dispatch5.privateField(a!!, "registries") as MutableScatterMap<Any, SaveableStateRegistry>
            if (registries.remove(b!!) === c) {
                val savedStates = app.dispatch5.privateField(a, "savedStates") as MutableMap<Any, Map<String, List<Any?>>>
                val saved = (c as SaveableStateRegistry).performSave()
                if (saved.isEmpty()) savedStates.remove(b) else savedStates[b] = saved
            }
        }
    }
}
