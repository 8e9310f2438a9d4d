// The names under which SharedUtils uses kotlin-reflect's built-ins metadata, joined to the real ones.
package builtinsversion

typealias BuiltInsBinaryVersion = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
typealias BuiltInsProtoBuf = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
