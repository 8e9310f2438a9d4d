package app.options

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The options list: the [options] offered, the chosen one handed back through the navigator. */
class OptionsViewModel(options: List<OptionItem>) : ViewModel() {
    val state: StateFlow<List<OptionItem>> = MutableStateFlow(options)

    fun onOptionSelected(option: OptionItem, navigator: OptionsNavigator, controller: NavController) {
        navigator.close(option, controller)
    }
}
