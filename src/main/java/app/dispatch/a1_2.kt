package app.dispatch

import app.devconfig.RemoteConfigItem
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetTextDevConfigValue
import app.devconfig.TextItem

/**
 * An R8-merged lambda of an index: kinds 9 to 11 (the preset rows of app.pages.SelectableRowItems and RowListContent)
 * are a lazy list's key, [key] of [list]'s item there; kinds 16 and 17 are a dev settings picker's choice (the
 * option at the index): 16 a remote value's debug override, 17 a developer text value, handed to [key].
 */
class a1_2(private val kind: Int, private val key: Function1<*, *>?, private val list: Any?) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any {
        val callback = key as (Any?) -> Any?
        return when (kind) {
            16 -> (list as RemoteConfigItem).let { callback(SetDebugRemoteValue(it.key, it.values[index])) }
            17 -> (list as TextItem).let { callback(SetTextDevConfigValue(it.key, it.values[index])) }
            else -> callback((list as List<*>)[index])
        } ?: Unit
    }
}
