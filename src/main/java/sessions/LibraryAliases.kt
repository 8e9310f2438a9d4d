@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The names under which the decompiled tree uses these library classes, joined to the real ones.
package sessions

/** Firebase Sessions' store of the current session id. */
internal typealias SessionsRepository = com.google.firebase.sessions.SessionDatastoreImpl
