// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.storage

typealias LockingStorage = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
