package app.ai.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

/**
 * Runs a first-commit entry's [content] in [entry]'s place with the view models it asks for by
 * hiltViewModel(): each is made once in the entry's store by its factory from [factories] (the app's
 * graph, with the entry's arguments), and the content sees the store through a plain owner, so
 * hiltViewModel() finds them there (its Hilt factory is only used for owners with default factories).
 */
@Composable
fun EntryViewModels(
    entry: NavBackStackEntry,
    factories: Map<KClass<out ViewModel>, (SavedStateHandle) -> ViewModel>,
    content: @Composable () -> Unit,
) {
    val owner = remember(entry) {
        val provider = ViewModelProvider.create(entry.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
                factories.getValue(modelClass)(extras.createSavedStateHandle()) as T
        }, entry.defaultViewModelCreationExtras)
        factories.keys.forEach { provider[it] }
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore get() = entry.viewModelStore
        }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() }
}
