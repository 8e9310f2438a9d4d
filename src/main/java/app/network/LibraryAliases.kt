// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.network

typealias NetworkTypeProvider = module.ContextModule
typealias ConnectionType = module.ContextModule.NetworkType

/** The network callback that BackgroundTask kind 11 unregisters. */
typealias ConstraintNetworkCallback = android.net.ConnectivityManager.NetworkCallback
