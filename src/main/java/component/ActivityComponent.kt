package component

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.startup3.StartupViewModel
import viewmodel.ViewModelEntryPoint

/**
 * The activity's component over the app's singleton [AppComponent] ([context]); [owner] is the
 * part retained across configuration changes. It builds the activity's own view models.
 */
class ActivityComponent(
    val activity: ComponentActivity,
    @JvmField val context: AppComponent,
    @JvmField val owner: ViewModelFactoryImpl,
) : dagger.hilt.android.internal.lifecycle.AppViewModelEntryPoint(), ViewModelEntryPoint {

    /** The names of the view-model classes this component builds. */
    fun createRegistry(): Set<String> = setOf(StartupViewModel::class.java.name)

    /** The screens' view models (hiltViewModel() of the nav entries), as the app's graph makes them. */
    override fun viewModelFactories(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = context.hiltViewModels
}

/** Builds the view models an [ActivityComponent] registers ([kind] as the tree numbers it). */
class ViewModelComponentBuilder(private val kind: Int, private val app: AppComponent, private val owner: ViewModelFactoryImpl) {
    fun create(modelClass: Class<*>, handle: SavedStateHandle): ViewModel = when (modelClass) {
        StartupViewModel::class.java -> app.startupViewModel()
        else -> throw IllegalArgumentException("No view model ${modelClass.name} in the activity component")
    }
}
