// The names under which the decompiled tree uses these library classes, joined to the real ones.
package config

typealias Priority = androidx.media3.common.C.Priority
