// kotlin-reflect's classic type-system context (SimpleClassicTypeSystemContext) under the shrunk name PurchaseUi calls.
// T0 is an app helper R8 placed in the same class: a dialog answer handed to the screen below (LambdaDispatcher kind 25).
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

    /** Hands [value] under [key] to the screen below the navigator's current one, as its result (a dialog's answer). */
    @JvmStatic
    fun T0(navigator: navhost.NavHostControllerSource, key: String, value: Any?) {
        navigator.navHostController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
