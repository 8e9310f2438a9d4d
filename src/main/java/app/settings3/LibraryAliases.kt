// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.settings3

typealias MethodToInvoke = androidx.datastore.preferences.protobuf.GeneratedMessageLite.MethodToInvoke
