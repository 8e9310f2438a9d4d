// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.options

typealias DisplayOptions = androidx.appcompat.app.ActionBar.DisplayOptions
