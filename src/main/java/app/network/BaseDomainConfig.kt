package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's connectivity as the integrity diagnostics report it. */
class BaseDomainConfig(private val context: Context) {
    /** Whether the active network reaches the internet. */
    fun isOnline(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
