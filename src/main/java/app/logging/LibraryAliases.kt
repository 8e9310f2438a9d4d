// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.logging

typealias Logger = com.google.firebase.logger.Logger
