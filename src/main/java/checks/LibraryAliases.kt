// The names under which the decompiled tree uses these library classes, joined to the real ones.
package checks

typealias Preconditions = androidx.core.util.Preconditions
