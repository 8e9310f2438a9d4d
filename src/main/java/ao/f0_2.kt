// kotlin-reflect's classic type-system context (SimpleClassicTypeSystemContext) under the shrunk name PurchaseUi calls.
package ao

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

object f0_2 {
    /** isClassTypeConstructor */
    @JvmStatic
    fun r0(constructor: TypeConstructor): Boolean = SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(constructor)

    /** isNullableType */
    @JvmStatic
    fun B0(type: KotlinType): Boolean = SimpleClassicTypeSystemContext.INSTANCE.isNullableType(type)

    /** hasAnnotation */
    @JvmStatic
    fun l0(type: KotlinType, fqName: FqName): Boolean = SimpleClassicTypeSystemContext.INSTANCE.hasAnnotation(type, fqName)
}
