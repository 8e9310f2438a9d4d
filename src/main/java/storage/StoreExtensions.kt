package storage

import androidx.lifecycle.SavedStateHandle

/** Writes into a screen's saved state under the name the merged handlers call. */
object StoreExtensions {
    @JvmStatic
    fun putValue(store: SavedStateHandle, key: String, value: Any?) = store.set(key, value)
}
