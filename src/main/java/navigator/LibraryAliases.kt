// The names under which the decompiled tree uses these library classes, joined to the real ones.
package navigator

typealias NavArgument = androidx.navigation.NavArgument
