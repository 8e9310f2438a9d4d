// The tree's other name of the developer options' text values.
package config

typealias RemoteConfigKeys = devflags.RemoteKey
