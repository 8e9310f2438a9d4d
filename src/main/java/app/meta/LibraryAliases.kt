// The name under which TaggedFunction0's kind 1 (kotlinx.serialization's class-value cache) uses this library class, joined
// to the real one.
package app.meta

/** The serializer the cache holds for a class. */
typealias MetaInfo = kotlinx.serialization.KSerializer<*>
