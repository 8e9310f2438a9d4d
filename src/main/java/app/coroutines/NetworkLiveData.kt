package app.coroutines

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a network with internet, as the result screen's ad overlay reads it;
 * [watch] follows the system's default network from then on (available until told otherwise).
 */
object NetworkLiveData {
    private val available = MutableStateFlow(true)
    val isNetworkAvailable: StateFlow<Boolean> = available.asStateFlow()
    private var watching = false

    fun watch(context: Context) {
        if (watching) return
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        watching = true
        available.value = manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: available.value
        runCatching {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { available.value = true }
                override fun onLost(network: Network) { available.value = false }
            })
        }
    }
}
