// SharedUtils' name for kotlin-reflect's package fragment proto.
package proto

typealias PackageFragmentProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
