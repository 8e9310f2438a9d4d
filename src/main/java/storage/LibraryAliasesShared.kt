// The names under which SharedUtils uses these kotlin-reflect classes, joined to the real ones.
package storage

typealias StorageManager = kotlin.reflect.jvm.internal.impl.storage.StorageManager
