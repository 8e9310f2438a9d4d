// SharedUtils' name for kotlin-reflect's metadata version.
package metadata

typealias BinaryVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
