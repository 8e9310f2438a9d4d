// kotlin-reflect's function classes and the invoke function of one (FunctionN.invoke).
package functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias FunctionClass = FunctionClassDescriptor

/**
 * The operator invoke of [functionClass] (suspend when [isSuspend]). Stands in for kotlin-reflect's
 * FunctionInvokeDescriptor, whose constructor is private: the same descriptor, made the same way.
 */
class FunctionInvokeDescriptor(
    functionClass: FunctionClassDescriptor,
    original: FunctionInvokeDescriptor?,
    kind: CallableMemberDescriptor.Kind,
    isSuspend: Boolean,
) : SimpleFunctionDescriptorImpl(functionClass, original, annotations.Annotations.EMPTY, Name.identifier("invoke"), kind, SourceElement.NO_SOURCE) {
    init {
        setOperator(true)
        setSuspend(isSuspend)
        setHasStableParameterNames(false)
    }

    /** Whether the parameter names were made up (p1, p2, ...). */
    var hasSynthesizedParameterNames: Boolean
        get() = hasSynthesizedParameterNames()
        set(value) = setHasSynthesizedParameterNames(value)

    /** initialize, with the lists as the invoke's builder holds them. */
    @Suppress("UNCHECKED_CAST")
    fun initialize(
        extensionReceiver: ReceiverParameterDescriptor?, dispatchReceiver: ReceiverParameterDescriptor?, contextReceivers: List<*>,
        typeParameters: List<*>, valueParameters: List<*>, returnType: KotlinType?, modality: Modality, visibility: DescriptorVisibility,
    ): SimpleFunctionDescriptorImpl = super.initialize(
        extensionReceiver, dispatchReceiver, contextReceivers as List<ReceiverParameterDescriptor>,
        typeParameters as List<TypeParameterDescriptor>, valueParameters as List<ValueParameterDescriptor>, returnType, modality, visibility,
    )
}
