// kotlin-reflect's function-type helpers (FunctionTypesKt) under the shrunk name PurchaseUi calls.
package xa

import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

object t_2 {
    @JvmStatic fun N(type: KotlinType): Boolean = FunctionTypesKt.isSuspendFunctionType(type)
    @JvmStatic fun I(type: KotlinType): KotlinType? = FunctionTypesKt.getReceiverTypeFromFunctionType(type)
    @JvmStatic fun B(type: KotlinType): List<KotlinType> = FunctionTypesKt.getContextReceiverTypesFromFunctionType(type)
    @JvmStatic fun K(type: KotlinType) = FunctionTypesKt.getValueParameterTypesFromFunctionType(type)
    @JvmStatic fun L(type: KotlinType): KotlinType = FunctionTypesKt.getReturnTypeFromFunctionType(type)

    /** createFunctionType with no parameter names. */
    @JvmStatic
    fun v(
        builtIns: KotlinBuiltIns, annotations: Annotations, receiverType: KotlinType?, contextReceiverTypes: List<KotlinType>,
        parameterTypes: List<KotlinType>, returnType: KotlinType, suspendFunction: Boolean,
    ): SimpleType = FunctionTypesKt.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes, parameterTypes, null, returnType, suspendFunction)
}
