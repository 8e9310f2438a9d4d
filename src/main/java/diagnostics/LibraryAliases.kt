// The names under which the decompiled tree uses these library classes, joined to the real ones.
package diagnostics

typealias Assertions = androidx.media3.common.util.Assertions
