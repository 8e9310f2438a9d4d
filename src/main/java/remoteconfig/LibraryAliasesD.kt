// The name under which the tree's settings code uses the remote-config holder.
package remoteconfig

typealias RemoteConfigHolder = app.remoteconfig2.RemoteConfigHolder
