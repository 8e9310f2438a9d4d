// The names under which the decompiled tree uses these library classes, joined to the real ones.
package checks

typealias Preconditions = androidx.core.util.Preconditions
typealias Requirements = androidx.media3.exoplayer.scheduler.Requirements
