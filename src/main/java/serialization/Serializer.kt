package serialization

typealias Serializer = kotlinx.serialization.KSerializer<*>
