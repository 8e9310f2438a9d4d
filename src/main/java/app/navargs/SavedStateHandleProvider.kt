package app.navargs

import androidx.lifecycle.SavedStateHandle

/** An arguments holder of a screen: it hands out the screen's SavedStateHandle. */
interface SavedStateHandleProvider {
    fun getSavedStateHandle(): SavedStateHandle
}
