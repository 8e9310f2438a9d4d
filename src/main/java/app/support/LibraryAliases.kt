// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.support

typealias Preconditions2 = androidx.core.util.Preconditions
