package editor

import androidx.lifecycle.ViewModel
import runtime.MutableStateValue
import transform.TransformationLauncher

/**
 * The server tools of the editor: premium transformations run through [premiumLauncher]; free
 * ones are counted by [usageCounter].
 */
class EditorViewModel(val premiumLauncher: TransformationLauncher, val usageCounter: UsageCounter) : ViewModel() {
    companion object {
        /** Sets the screen flag [state] (the paywall shown, ...). */
        @JvmStatic
        fun updateFlag(state: MutableStateValue, value: Boolean) {
            state.value = value
        }
    }
}
