// The names under which PurchaseUi uses kotlin-reflect's Java-to-Kotlin class map, joined to the real ones.
package jo

typealias c_2 = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.PlatformMutabilityMapping

/** JavaToKotlinClassMap: [g] mapKotlinToJava, [n] the mutability mappings. */
object d_2 {
    @JvmStatic fun g(fqName: kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe) = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
    @JvmField val n = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.getMutabilityMappings()
}
