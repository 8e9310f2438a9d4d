// The names under which the decompiled tree uses these library classes, joined to the real ones.
package measurement

typealias ConsentType = com.google.firebase.analytics.FirebaseAnalytics.ConsentType
