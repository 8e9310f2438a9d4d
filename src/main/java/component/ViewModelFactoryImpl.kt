package component

import androidx.lifecycle.ViewModel
import stateholder.ViewModelBuilder

/** The activity's retained part: kept in its view-model store across configuration changes. */
class ViewModelFactoryImpl : ViewModel() {
    @JvmField
    val viewModelBuilder = ViewModelBuilder()

    override fun onCleared() {
        viewModelBuilder.extras = null
    }
}
