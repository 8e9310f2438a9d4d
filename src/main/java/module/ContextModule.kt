package module

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * A context-backed helper of the DI; kind 4 tells the type of the current network connection.
 */
class ContextModule(val context: Context, val kind: Int) {

    /** The current network type (wifi, cellular, ethernet, other or none). */
    fun getDeviceInfo(): NetworkType {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return NetworkType.NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkType.NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    enum class NetworkType {
        WIFI, CELLULAR, ETHERNET, OTHER, NONE;

        /** The type's name as diagnostics print it ("wifi", "cellular", ...). */
        val value: String get() = name.lowercase()
    }

    /** The current network type (the name the integrity diagnostics call). */
    fun getNetworkType(): NetworkType = getDeviceInfo()
}
