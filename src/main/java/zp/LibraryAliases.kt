// The names under which the decompiled tree uses these library classes, joined to the real ones.
package zp

typealias k = kotlin.reflect.jvm.internal.impl.storage.StorageManager
