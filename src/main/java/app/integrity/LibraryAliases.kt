// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.integrity

typealias IntegrityTokenRequest = com.google.android.play.core.integrity.IntegrityTokenRequest
