// The transformation uploader's name of the app's network type helper, joined to it.
package network

typealias NetworkTypeProvider = module.ContextModule

/** The type of the current network connection. */
fun module.ContextModule.getNetworkType(): module.ContextModule.NetworkType = getDeviceInfo()

/** The network type as analytics names it: "wifi", "cellular", "ethernet", "other" or "none". */
val module.ContextModule.NetworkType.value: String get() = name.lowercase()
