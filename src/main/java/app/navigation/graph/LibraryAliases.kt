// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation.graph

typealias NavGraph = androidx.navigation.NavGraph
