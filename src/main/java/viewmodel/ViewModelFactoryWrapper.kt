package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import component.ViewModelComponentBuilder

/**
 * The activity's view-model factory: the classes in [registry] come from the activity component's
 * [builder], every other class from the activity's default factory.
 */
class ViewModelFactoryWrapper(
    private val registry: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    private val builder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in registry) {
            @Suppress("UNCHECKED_CAST")
            builder.create(modelClass, extras.createSavedStateHandle()) as T
        } else {
            delegate.create(modelClass, extras)
        }
}
