// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nav.graph

typealias NavGraph = androidx.navigation.NavGraph
