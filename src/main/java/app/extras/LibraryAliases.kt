// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.extras

typealias Extras = androidx.navigation.Navigator.Extras
