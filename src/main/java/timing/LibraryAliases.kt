// The names under which the decompiled tree uses these library classes, joined to the real ones.
package timing

typealias TimeUtils = androidx.core.util.TimeUtils
