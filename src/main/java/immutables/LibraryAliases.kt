// The names under which the decompiled tree uses these library classes, joined to the real ones.
package immutables

typealias Preconditions = androidx.core.util.Preconditions
