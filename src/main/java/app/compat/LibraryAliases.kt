// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compat

typealias ContextHelper = androidx.core.content.ContextCompat
