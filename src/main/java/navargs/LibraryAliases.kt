// The names under which the decompiled tree uses these library classes, joined to the real ones.
package navargs

typealias DestinationArgument = androidx.navigation.NamedNavArgument
