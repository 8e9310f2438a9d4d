// The name under which the decompiled tree uses this library class, joined to the real one.
package navcore

typealias NavArgumentEntry = androidx.navigation.NamedNavArgument
