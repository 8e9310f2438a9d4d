// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ep

typealias e0_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
