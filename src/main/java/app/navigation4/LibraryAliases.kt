// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation4

typealias ArgumentBinder = androidx.navigation.NavOptionsBuilder
