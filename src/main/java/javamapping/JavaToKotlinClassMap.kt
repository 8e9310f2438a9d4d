package javamapping

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

/** kotlin-reflect's map of Kotlin classes to their Java counterparts (kotlin.Any to java.lang.Object, ...). */
object JavaToKotlinClassMap {
    @JvmStatic
    fun mapKotlinToJava(fqName: FqNameUnsafe): ClassId? =
        kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
}
