/*
 * Exposes a loading flag and an item list as read-only state flows, starting as false and empty.
 * onCleared adds nothing to the base class's cleanup.
 */
package tap.photo.boost.restoration.features.home.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel(
    application: Application,
    private val stateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    private val mutableItems = MutableStateFlow<List<Any>>(emptyList())
    val items = mutableItems.asStateFlow()

    override fun onCleared() {
    }
}
