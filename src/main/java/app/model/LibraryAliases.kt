// The name under which TaggedFunction0's kind 1 (kotlinx.serialization's class-value cache) uses this library class, joined
// to the real one.
package app.model

/** The class whose serializer the cache looks up. */
typealias ModelElement = kotlin.reflect.KClass<*>
