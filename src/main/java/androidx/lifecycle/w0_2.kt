// Lifecycle's view-model helpers under the shrunk name the tree calls (the app's own file in this
// package): each a one-line call of the real lifecycle API.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object w0_2 {
    /** The SavedStateHandle of a view-model request (createSavedStateHandle). */
    @JvmStatic
    fun b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** The view model's scope (viewModelScope). */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
