/*
 * Returns the wrapped SavedStateHandle unchanged through a(), which satisfies Zf.a_2.
 */
package app.navigation.state

import androidx.lifecycle.SavedStateHandle

class SavedStateHolder(private val savedStateHandle: SavedStateHandle) : Zf.a_2 {
    override fun a(): SavedStateHandle = savedStateHandle
}
