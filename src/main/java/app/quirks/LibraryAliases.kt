// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.quirks

typealias SizeModifiers = androidx.camera.core.impl.Quirks
