// Stand-in for Koin's Compose view-model lookup (io.insert-koin:koin-androidx-compose, not on the class path
// here): the screen's view model of class T comes from the app's own graph (AppComponent.hiltViewModels,
// the same factories hiltViewModel() uses), made over the nav entry's saved state and kept in its store.
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

@Composable
inline fun <reified T : ViewModel> koinViewModel(): T {
    val app = LocalContext.current.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>
    val component = app.generatedComponent() as app.di.AppComponent
    return viewModel(
        factory = viewModelFactory {
            initializer {
                val make = checkNotNull(component.hiltViewModels[T::class.java]) { "No view model ${T::class.java.name} in the app's graph" }
                make(createSavedStateHandle()) as T
            }
        },
    )
}
