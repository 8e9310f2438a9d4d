// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.release

typealias Releasable = com.google.android.gms.common.api.Releasable
