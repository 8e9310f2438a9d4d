package connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import network.NetworkConnectionManager

/** Whether the device is online, for the screens that wait for a connection before they start work. */
class ConnectivityViewModel(networkConnectionManager: NetworkConnectionManager, initiallyOnline: Boolean) : ViewModel() {
    val isOnline: StateFlow<Boolean> =
        networkConnectionManager.connectionFlow.stateIn(viewModelScope, SharingStarted.Eagerly, initiallyOnline)
}
