// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.util3

typealias Hex = com.google.android.gms.common.util.Hex
