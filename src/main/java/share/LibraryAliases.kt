// The names under which the decompiled tree uses these library classes, joined to the real ones.
package share

typealias ShareIntentBuilder = androidx.core.app.ShareCompat.IntentBuilder
