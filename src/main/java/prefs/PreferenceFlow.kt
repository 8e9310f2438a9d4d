package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The value stored under [key] (Boolean, Int, Long, Float or String), kept current as it changes. */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.preferenceFlow(key: String, default: T): StateFlow<T> {
    fun read(): T = if (contains(key)) all[key] as T else default
    val flow = MutableStateFlow(read())
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) flow.value = read() }
    registerOnSharedPreferenceChangeListener(listener)
    listenersKept += listener
    return flow.asStateFlow()
}

/** SharedPreferences holds its listeners weakly: the flows' listeners live as long as the process. */
private val listenersKept = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()
