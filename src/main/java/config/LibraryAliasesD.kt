// Another name under which the tree uses the app's class.
package config

typealias ConfigContext = provider.RemoteConfigProvider
