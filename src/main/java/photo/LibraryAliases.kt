// The names under which the decompiled tree uses these library classes, joined to the real ones.
package photo

typealias Logger = androidx.work.Logger
