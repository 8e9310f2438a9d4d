package app.codec

import app.meta.MetaInfo

/**
 * One entry of kotlinx.serialization's class-value cache (TaggedFunction0 kind 1 builds it from the cache's compute): the
 * [serializer] found for a class. The library's own entry class is package-private, so it is written here.
 */
class WrappedCodec(@JvmField val serializer: MetaInfo?)
