package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** A package of Kotlin's built-ins read from a .kotlin_builtins file: its name, its storage and module, its proto and version. */
class BuiltInsPackageFragment(
    @JvmField val fqName: FqName,
    @JvmField val storageManager: StorageManager,
    @JvmField val module: ModuleDescriptor,
    @JvmField val proto: ProtoBuf.PackageFragment,
    @JvmField val version: BuiltInsBinaryVersion,
)
