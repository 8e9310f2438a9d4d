// The names under which SharedUtils uses kotlin-reflect's protobuf classes, joined to the real ones.
package protobuf

typealias MessageLite = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
