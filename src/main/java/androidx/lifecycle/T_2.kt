// Lifecycle's viewModelScope under the shrunk name the merged handlers call (T_2.j(viewModel)).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object T_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
