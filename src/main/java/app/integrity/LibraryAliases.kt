// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.integrity

/** The token request of the standard Play Integrity API (the one IntegrityTokenProvider prepares). */
typealias IntegrityTokenRequest = com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
