// kotlin-reflect's built-ins package fragment under the shrunk name the tree uses.
package xp

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

typealias c_2 = BuiltInsPackageFragmentImpl

/** The fragment of package [fqName] read from [proto] (not a fallback). */
fun c_2(
    fqName: FqName,
    storageManager: StorageManager,
    module: ModuleDescriptor,
    proto: ProtoBuf.PackageFragment,
    version: BuiltInsBinaryVersion,
): BuiltInsPackageFragmentImpl = BuiltInsPackageFragmentImpl::class.java.getDeclaredConstructor(
    FqName::class.java, StorageManager::class.java, ModuleDescriptor::class.java, ProtoBuf.PackageFragment::class.java,
    BuiltInsBinaryVersion::class.java, java.lang.Boolean.TYPE,
).apply { isAccessible = true }.newInstance(fqName, storageManager, module, proto, version, false)
